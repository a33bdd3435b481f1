/*
 * Connects SaleAccountFragment's fields to views of an inflated layout and attaches a click
 * listener to each tappable view, then undoes all of it on unbind. The constructor looks up every
 * view by resource id under the given source, casts it to the declared widget type and writes it
 * into the fragment's package-visible fields. Tappable views are also kept in this object's own
 * fields. unbind() is meant to run once after construction: it clears the fragment fields first,
 * then uses the kept views to remove their listeners, and a second call throws.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.EditTextWithDel;

/**
 * Implements Unbinder, so this object is the handle used later to release the fragment's view
 * references and listeners.
 */
public class SaleAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and set to null by unbind, which treats a null
   * here as the already-unbound marker.
   */
  private SaleAccountFragment target;

  /**
   * Each view* field keeps a tappable view apart from the fragment's own field, because unbind
   * nulls the fragment fields before it detaches listeners and needs these references to reach the
   * views; there are 21 of them, one per view that gets a listener.
   */
  private View viewSaleBack;

  private View viewAllPoint;

  private View viewYue;

  private View viewSao;

  private View viewCarsh;

  private View viewCard;

  private View viewAli;

  private View viewWechart;

  private View viewNumOne;

  private View viewNumTwo;

  private View viewNumThree;

  private View viewNumFour;

  private View viewNumFive;

  private View viewNumSix;

  private View viewNumSeven;

  private View viewNumEight;

  private View viewNumNine;

  private View viewNumZero;

  private View viewNumDot;

  private View viewDelete;

  private View viewAccount;

  /**
   * Binding fails fast: each required lookup throws IllegalStateException, quoting the description
   * string, if the id is missing under source, and the cast helpers throw if the view is of
   * another class, so a layout change that drops or retypes one of these ids breaks here rather
   * than later with a null field.
   */
  public SaleAccountFragment_ViewBinding(final SaleAccountFragment target, View source) {
    this.target = target;

    View view;
    // Tappable views follow a two-step pattern: findRequiredView gets the plain View, castView
    // checks its type for the fragment field, and the same View is stored here before its listener
    // is set.
    view = Utils.findRequiredView(source, R.id.tv_sale_back, "field 'tvSaleBack' and method 'onClicks'");
    target.tvSaleBack = Utils.castView(view, R.id.tv_sale_back, "field 'tvSaleBack'", TextView.class);
    viewSaleBack = view;
    // Each listener is built with both this binding and the fragment, and every tappable view gets
    // its own instance of a distinct listener class.
    view.setOnClickListener(new AccountClickListenerN(this, target));
    // Display-only views go through findRequiredViewAsType, which looks up and casts in one call
    // and keeps no copy in this binding, so unbind only has to null their fragment fields.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvMemberYue = Utils.findRequiredViewAsType(source, R.id.tv_member_yue, "field 'tvMemberYue'", TextView.class);
    target.tvMemberPoint = Utils.findRequiredViewAsType(source, R.id.tv_member_point, "field 'tvMemberPoint'", TextView.class);
    target.tvWholeRate = Utils.findRequiredViewAsType(source, R.id.tv_whole_rate, "field 'tvWholeRate'", TextView.class);
    // The rate inputs use the app's EditTextWithDel widget, so the layout must declare that class
    // (or a subclass) for these ids; a plain EditText would fail the cast.
    target.etWholeRatePeice = Utils.findRequiredViewAsType(source, R.id.et_whole_rate_peice, "field 'etWholeRatePeice'", EditTextWithDel.class);
    target.tvDeductPoint = Utils.findRequiredViewAsType(source, R.id.tv_deduct_point, "field 'tvDeductPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_point, "field 'tvAllPoint' and method 'onClicks'");
    target.tvAllPoint = Utils.castView(view, R.id.tv_all_point, "field 'tvAllPoint'", TextView.class);
    viewAllPoint = view;
    view.setOnClickListener(new AccountClickListenerO(this, target));
    target.tvDeductPeice = Utils.findRequiredViewAsType(source, R.id.tv_deduct_peice, "field 'tvDeductPeice'", TextView.class);
    // Only the RecyclerView reference is stored here; no adapter or layout manager is set by this
    // binding.
    target.listStorer = Utils.findRequiredViewAsType(source, R.id.list_storer, "field 'listStorer'", RecyclerView.class);
    // The six payment rows from rl_yue through rl_wechart are RelativeLayouts carrying the
    // listener, so the whole row is the tap target; the matching amount inputs are bound
    // separately further down.
    view = Utils.findRequiredView(source, R.id.rl_yue, "field 'rlYue' and method 'onClicks'");
    target.rlYue = Utils.castView(view, R.id.rl_yue, "field 'rlYue'", RelativeLayout.class);
    viewYue = view;
    view.setOnClickListener(new AccountClickListenerP(this, target));
    view = Utils.findRequiredView(source, R.id.rl_sao, "field 'rlSao' and method 'onClicks'");
    target.rlSao = Utils.castView(view, R.id.rl_sao, "field 'rlSao'", RelativeLayout.class);
    viewSao = view;
    view.setOnClickListener(new AccountClickListenerQ(this, target));
    view = Utils.findRequiredView(source, R.id.rl_carsh, "field 'rlCarsh' and method 'onClicks'");
    target.rlCarsh = Utils.castView(view, R.id.rl_carsh, "field 'rlCarsh'", RelativeLayout.class);
    viewCarsh = view;
    view.setOnClickListener(new AccountClickListenerS(this, target));
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onClicks'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    viewCard = view;
    view.setOnClickListener(new SaleAccountClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClicks'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    viewAli = view;
    view.setOnClickListener(new SaleAccountClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_wechart, "field 'rlWechart' and method 'onClicks'");
    target.rlWechart = Utils.castView(view, R.id.rl_wechart, "field 'rlWechart'", RelativeLayout.class);
    viewWechart = view;
    view.setOnClickListener(new SaleAccountClickListener3(this, target));
    target.tvAmountShould = Utils.findRequiredViewAsType(source, R.id.tv_amount_should, "field 'tvAmountShould'", TextView.class);
    target.tvAmountShi = Utils.findRequiredViewAsType(source, R.id.tv_amount_shi, "field 'tvAmountShi'", TextView.class);
    target.tvAmountReturn = Utils.findRequiredViewAsType(source, R.id.tv_amount_return, "field 'tvAmountReturn'", TextView.class);
    target.etWholeRate = Utils.findRequiredViewAsType(source, R.id.et_whole_rate, "field 'etWholeRate'", EditTextWithDel.class);
    target.edPoint = Utils.findRequiredViewAsType(source, R.id.ed_point, "field 'edPoint'", EditText.class);
    // Keypad keys one through nine, zero and the dot are all cast to Button; a layout that
    // declares any of them as another widget type fails the castView check.
    view = Utils.findRequiredView(source, R.id.tv_num_one, "field 'tvNumOne' and method 'onClicks'");
    target.tvNumOne = Utils.castView(view, R.id.tv_num_one, "field 'tvNumOne'", Button.class);
    viewNumOne = view;
    view.setOnClickListener(new SaleAccountClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_two, "field 'tvNumTwo' and method 'onClicks'");
    target.tvNumTwo = Utils.castView(view, R.id.tv_num_two, "field 'tvNumTwo'", Button.class);
    viewNumTwo = view;
    view.setOnClickListener(new SaleAccountClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_three, "field 'tvNumThree' and method 'onClicks'");
    target.tvNumThree = Utils.castView(view, R.id.tv_num_three, "field 'tvNumThree'", Button.class);
    viewNumThree = view;
    view.setOnClickListener(new SaleAccountClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_four, "field 'tvNumFour' and method 'onClicks'");
    target.tvNumFour = Utils.castView(view, R.id.tv_num_four, "field 'tvNumFour'", Button.class);
    viewNumFour = view;
    view.setOnClickListener(new SaleAccountClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_five, "field 'tvNumFive' and method 'onClicks'");
    target.tvNumFive = Utils.castView(view, R.id.tv_num_five, "field 'tvNumFive'", Button.class);
    viewNumFive = view;
    view.setOnClickListener(new SaleAccountClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_six, "field 'tvNumSix' and method 'onClicks'");
    target.tvNumSix = Utils.castView(view, R.id.tv_num_six, "field 'tvNumSix'", Button.class);
    viewNumSix = view;
    view.setOnClickListener(new SaleAccountClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_seven, "field 'tvNumSeven' and method 'onClicks'");
    target.tvNumSeven = Utils.castView(view, R.id.tv_num_seven, "field 'tvNumSeven'", Button.class);
    viewNumSeven = view;
    view.setOnClickListener(new SaleAccountClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_eight, "field 'tvNumEight' and method 'onClicks'");
    target.tvNumEight = Utils.castView(view, R.id.tv_num_eight, "field 'tvNumEight'", Button.class);
    viewNumEight = view;
    view.setOnClickListener(new SaleAccountClickListener11(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_nine, "field 'tvNumNine' and method 'onClicks'");
    target.tvNumNine = Utils.castView(view, R.id.tv_num_nine, "field 'tvNumNine'", Button.class);
    viewNumNine = view;
    view.setOnClickListener(new SaleAccountClickListener12(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_zero, "field 'tvNumZero' and method 'onClicks'");
    target.tvNumZero = Utils.castView(view, R.id.tv_num_zero, "field 'tvNumZero'", Button.class);
    viewNumZero = view;
    view.setOnClickListener(new SaleAccountBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_num_dot, "field 'tvNumDot' and method 'onClicks'");
    target.tvNumDot = Utils.castView(view, R.id.tv_num_dot, "field 'tvNumDot'", Button.class);
    viewNumDot = view;
    view.setOnClickListener(new SaleAccountBindingClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClicks'");
    // Here tv_delete must be an ImageButton, while SaleLeftFragment's binding casts the same id to
    // TextView; both work because each binding searches only under its own source view.
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", ImageButton.class);
    viewDelete = view;
    view.setOnClickListener(new SaleAccountBindingClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClicks'");
    // tv_account is bound as a TextView with a listener, so the text view itself is the tap
    // target.
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    viewAccount = view;
    view.setOnClickListener(new SaleAccountBindingClickListener4(this, target));
    // viewPoint is taken as a plain View with no cast, so any widget type at view_point is
    // accepted.
    target.viewPoint = Utils.findRequiredView(source, R.id.view_point, "field 'viewPoint'");
    target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayout.class);
    target.etPaySao = Utils.findRequiredViewAsType(source, R.id.edt_sao, "field 'etPaySao'", EditText.class);
    target.etPayCarsh = Utils.findRequiredViewAsType(source, R.id.edt_carsh, "field 'etPayCarsh'", EditText.class);
    target.etPayCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'etPayCard'", EditText.class);
    target.etPayAli = Utils.findRequiredViewAsType(source, R.id.edt_ali, "field 'etPayAli'", EditText.class);
    target.etPayWechart = Utils.findRequiredViewAsType(source, R.id.edt_wechart, "field 'etPayWechart'", EditText.class);
    // etPayHui is read from the edt_yue id; the field name and the id differ, so trace this input
    // by id rather than by name.
    target.etPayHui = Utils.findRequiredViewAsType(source, R.id.edt_yue, "field 'etPayHui'", EditText.class);
    target.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tvTotalAccount'", TextView.class);
    target.checkCoupon = Utils.findRequiredViewAsType(source, R.id.check_coupon, "field 'checkCoupon'", CheckBox.class);
    // salePs uses the app's ClearEditText class, which differs from the EditTextWithDel class used
    // by the rate and coupon inputs.
    target.salePs = Utils.findRequiredViewAsType(source, R.id.sale_ps, "field 'salePs'", ClearEditText.class);
    target.etCouponPrice = Utils.findRequiredViewAsType(source, R.id.et_coupon_price, "field 'etCouponPrice'", EditTextWithDel.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.linearLayoutMain = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'linearLayoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleAccountFragment target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, a repeated call
    // is still rejected by the check above.
    this.target = null;

    // Nulling the fragment fields lets the views be released while the fragment object lives on;
    // after this, fragment code must not use these fields until a new binding runs.
    target.tvSaleBack = null;
    target.tvMemberName = null;
    target.tvMemberLevel = null;
    target.tvMemberYue = null;
    target.tvMemberPoint = null;
    target.tvWholeRate = null;
    target.etWholeRatePeice = null;
    target.tvDeductPoint = null;
    target.tvAllPoint = null;
    target.tvDeductPeice = null;
    target.listStorer = null;
    target.rlYue = null;
    target.rlSao = null;
    target.rlCarsh = null;
    target.rlCard = null;
    target.rlAli = null;
    target.rlWechart = null;
    target.tvAmountShould = null;
    target.tvAmountShi = null;
    target.tvAmountReturn = null;
    target.etWholeRate = null;
    target.edPoint = null;
    target.tvNumOne = null;
    target.tvNumTwo = null;
    target.tvNumThree = null;
    target.tvNumFour = null;
    target.tvNumFive = null;
    target.tvNumSix = null;
    target.tvNumSeven = null;
    target.tvNumEight = null;
    target.tvNumNine = null;
    target.tvNumZero = null;
    target.tvNumDot = null;
    target.tvDelete = null;
    target.tvAccount = null;
    target.viewPoint = null;
    target.linPoint = null;
    target.etPaySao = null;
    target.etPayCarsh = null;
    target.etPayCard = null;
    target.etPayAli = null;
    target.etPayWechart = null;
    target.etPayHui = null;
    target.tvTotalAccount = null;
    target.checkCoupon = null;
    target.salePs = null;
    target.etCouponPrice = null;
    target.horizontalScrollView = null;
    target.linearLayoutMain = null;

    // Listeners are removed through the kept view references, because the fragment fields were
    // nulled above; each listener was given the binding and the fragment at construction, and
    // detaching them drops those objects from the views.
    viewSaleBack.setOnClickListener(null);
    viewSaleBack = null;
    viewAllPoint.setOnClickListener(null);
    viewAllPoint = null;
    viewYue.setOnClickListener(null);
    viewYue = null;
    viewSao.setOnClickListener(null);
    viewSao = null;
    viewCarsh.setOnClickListener(null);
    viewCarsh = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewAli.setOnClickListener(null);
    viewAli = null;
    viewWechart.setOnClickListener(null);
    viewWechart = null;
    viewNumOne.setOnClickListener(null);
    viewNumOne = null;
    viewNumTwo.setOnClickListener(null);
    viewNumTwo = null;
    viewNumThree.setOnClickListener(null);
    viewNumThree = null;
    viewNumFour.setOnClickListener(null);
    viewNumFour = null;
    viewNumFive.setOnClickListener(null);
    viewNumFive = null;
    viewNumSix.setOnClickListener(null);
    viewNumSix = null;
    viewNumSeven.setOnClickListener(null);
    viewNumSeven = null;
    viewNumEight.setOnClickListener(null);
    viewNumEight = null;
    viewNumNine.setOnClickListener(null);
    viewNumNine = null;
    viewNumZero.setOnClickListener(null);
    viewNumZero = null;
    viewNumDot.setOnClickListener(null);
    viewNumDot = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
  }
}
