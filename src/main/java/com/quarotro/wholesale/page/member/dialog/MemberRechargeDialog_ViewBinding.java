/*
 * Wires the member recharge dialog's layout into the dialog object. The constructor looks up each
 * required view by id and stores it in the dialog's field. It also attaches a click listener to
 * the digit views, the reduce view, and the eliminate, determine and back views. The constructor
 * must run against an inflated layout before the dialog touches any of these fields. unbind
 * reverses this work once: it clears the dialog's fields, detaches every listener the constructor
 * attached, and refuses a second call.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class MemberRechargeDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * spent.
   */
  private MemberRechargeDialog target;

  /**
   * Holds the views that received a click listener, kept only so unbind can detach it; views
   * without listeners are written straight into the dialog and are not kept here.
   */
  private View zeroView;
  private View oneView;
  private View twoView;
  private View threeView;
  private View fourView;
  private View fiveView;
  private View sixView;
  private View sevenView;
  private View eightView;
  private View nineView;
  private View reduceView;
  private View eliminateView;
  private View determineView;
  private View backView;

  /**
   * source is the root of the inflated dialog layout, and every lookup below searches it; a
   * missing or wrongly typed view aborts the whole binding.
   */
  public MemberRechargeDialog_ViewBinding(MemberRechargeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // and castView throws when the view is not the expected class, so layout changes fail here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.tv_zero, "field 'tvZero' and method 'onClicks'");
    target.tvZero = Utils.castView(view, R.id.tv_zero, "field 'tvZero'", TextView.class);
    zeroView = view;
    // The listener class names do not follow the keys: tv_zero to tv_three get
    // RechargeClickListener6 to 9, tv_four to tv_eight get FourClickListener to
    // EightClickListener, and tv_nine gets RechargeClickListener1.
    view.setOnClickListener(new RechargeClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClicks'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    oneView = view;
    view.setOnClickListener(new RechargeClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClicks'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    twoView = view;
    view.setOnClickListener(new RechargeClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClicks'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    threeView = view;
    view.setOnClickListener(new RechargeClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onClicks'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    fourView = view;
    // FourClickListener extends ButterKnife's DebouncingOnClickListener, whose debounce flag is
    // shared by all such listeners, so a tap that arrives before the re-enable posted by the
    // previous tap has run is dropped, even on another key.
    view.setOnClickListener(new FourClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'onClicks'");
    target.tvFive = Utils.castView(view, R.id.tv_five, "field 'tvFive'", TextView.class);
    fiveView = view;
    view.setOnClickListener(new FiveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'tvSix' and method 'onClicks'");
    target.tvSix = Utils.castView(view, R.id.tv_six, "field 'tvSix'", TextView.class);
    sixView = view;
    view.setOnClickListener(new SixClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'onClicks'");
    target.tvSeven = Utils.castView(view, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    sevenView = view;
    view.setOnClickListener(new SevenClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_eight, "field 'tvEight' and method 'onClicks'");
    target.tvEight = Utils.castView(view, R.id.tv_eight, "field 'tvEight'", TextView.class);
    eightView = view;
    view.setOnClickListener(new EightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_nine, "field 'tvNine' and method 'onClicks'");
    target.tvNine = Utils.castView(view, R.id.tv_nine, "field 'tvNine'", TextView.class);
    nineView = view;
    view.setOnClickListener(new RechargeClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClicks'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    reduceView = view;
    // The reduce, eliminate, determine and back views continue the numbering with
    // RechargeClickListener2 to 5.
    view.setOnClickListener(new RechargeClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.fl_eliminate, "field 'flEliminate' and method 'onClicks'");
    // flEliminate is bound as a LinearLayout, so the layout element with this id must be a
    // LinearLayout or a subclass of it.
    target.flEliminate = Utils.castView(view, R.id.fl_eliminate, "field 'flEliminate'", LinearLayout.class);
    eliminateView = view;
    view.setOnClickListener(new RechargeClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onClicks'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    determineView = view;
    view.setOnClickListener(new RechargeClickListener4(this, target));
    // The keyboard container gets no listener, so findRequiredViewAsType finds and casts it in one
    // step, and no view field is kept for it.
    target.llDigitalKeyboard = Utils.findRequiredViewAsType(source, R.id.ll_digital_keyboard, "field 'llDigitalKeyboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new RechargeClickListener5(this, target));
    // The display, input, clerk list, payment and print views below are only stored on the dialog;
    // this binding attaches no listeners to them, so unbind only has to null them.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", ClearEditText.class);
    target.etGivenAmount = Utils.findRequiredViewAsType(source, R.id.et_given_amount, "field 'etGivenAmount'", ClearEditText.class);
    target.rvClerk = Utils.findRequiredViewAsType(source, R.id.rv_clerk, "field 'rvClerk'", RecyclerView.class);
    target.rbScan = Utils.findRequiredViewAsType(source, R.id.rb_scan, "field 'rbScan'", RadioButton.class);
    target.rbCash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbCash'", RadioButton.class);
    target.rbPayByCard = Utils.findRequiredViewAsType(source, R.id.rb_pay_by_card, "field 'rbPayByCard'", RadioButton.class);
    target.rbWeChat = Utils.findRequiredViewAsType(source, R.id.rb_we_chat, "field 'rbWeChat'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rechargeMode = Utils.findRequiredViewAsType(source, R.id.recharge_mode, "field 'rechargeMode'", RadioGroup.class);
    target.checkBoxPrint = Utils.findRequiredViewAsType(source, R.id.check_box_print, "field 'checkBoxPrint'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before anything else makes a second call fail fast with
    // IllegalStateException.
    MemberRechargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be collected while the dialog object lives on;
    // any dereference of these fields after unbind fails with NullPointerException.
    target.tvZero = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.tvEight = null;
    target.tvNine = null;
    target.tvReduce = null;
    target.flEliminate = null;
    target.tvDetermine = null;
    target.llDigitalKeyboard = null;
    target.tvBack = null;
    target.tvMemberName = null;
    target.tvMobile = null;
    target.tvBalance = null;
    target.etAmount = null;
    target.etGivenAmount = null;
    target.rvClerk = null;
    target.rbScan = null;
    target.rbCash = null;
    target.rbPayByCard = null;
    target.rbWeChat = null;
    target.rbAlipay = null;
    target.rechargeMode = null;
    target.checkBoxPrint = null;

    // Removing the listeners drops the references each one holds to this binding and the dialog,
    // so the views no longer keep either of them alive.
    zeroView.setOnClickListener(null);
    zeroView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
    eightView.setOnClickListener(null);
    eightView = null;
    nineView.setOnClickListener(null);
    nineView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    eliminateView.setOnClickListener(null);
    eliminateView = null;
    determineView.setOnClickListener(null);
    determineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
