/*
 * Binds ChangerPrintSettingFragment to its inflated layout. The constructor looks up each widget
 * by id, casts it to its declared type, stores it in the matching fragment field and attaches the
 * save click listener. unbind clears all of those fields and the listener, and may run only once
 * per binding object.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.MyRadioGroup;

public class ChangerPrintSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, and a second unbind call throws when it finds
   * it null.
   */
  private ChangerPrintSettingFragment target;

  /**
   * Kept so unbind can detach the save listener after target.tvSave has already been nulled.
   */
  private View saveView;

  /**
   * source must contain every id below. A missing view, or one of the wrong class, makes the
   * ButterKnife lookup throw here rather than leaving a field null.
   */
  public ChangerPrintSettingFragment_ViewBinding(final ChangerPrintSettingFragment target,
      View source) {
    this.target = target;

    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.linprintBill = Utils.findRequiredViewAsType(source, R.id.linprint_bill, "field 'linprintBill'", LinearLayout.class);
    target.tvBillSize = Utils.findRequiredViewAsType(source, R.id.tv_bill_size, "field 'tvBillSize'", TextView.class);
    target.rgpPtintSize = Utils.findRequiredViewAsType(source, R.id.rgp_ptint_size, "field 'rgpPtintSize'", MyRadioGroup.class);
    View view;
    // Fetched untyped so one reference can become tvSave, be kept in saveView and receive the
    // listener. The description names onClicks as the handler tied to this view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClicks'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // ChangerPrintClickListener receives both this binding and the fragment; unbind later replaces
    // it with null.
    view.setOnClickListener(new ChangerPrintClickListener(this, target));
    target.rbBillSizeOne = Utils.findRequiredViewAsType(source, R.id.rb_bill_size_one, "field 'rbBillSizeOne'", RadioButton.class);
    target.rbBillSizeTwo = Utils.findRequiredViewAsType(source, R.id.rb_bill_size_two, "field 'rbBillSizeTwo'", RadioButton.class);
    target.ckPtintLable0 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_0, "field 'ckPtintLable0'", CheckBox.class);
    target.ckPtintLable1 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_1, "field 'ckPtintLable1'", CheckBox.class);
    target.ckPtintLable2 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_2, "field 'ckPtintLable2'", CheckBox.class);
    target.ckPtintLable3 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_3, "field 'ckPtintLable3'", CheckBox.class);
    target.ckPtintLable4 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_4, "field 'ckPtintLable4'", CheckBox.class);
    target.ckPtintLable5 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_5, "field 'ckPtintLable5'", CheckBox.class);
    target.ckPtintLable6 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_6, "field 'ckPtintLable6'", CheckBox.class);
    // The preview rows bound here are the ones the checkbox listeners show or hide and the ones
    // fillSettings writes currency text into.
    target.tvLable4 = Utils.findRequiredViewAsType(source, R.id.tv_lable4, "field 'tvLable4'", TextView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable0 = Utils.findRequiredViewAsType(source, R.id.tv_lable0, "field 'tvLable0'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    target.tvLable6 = Utils.findRequiredViewAsType(source, R.id.tv_lable6, "field 'tvLable6'", TextView.class);
    target.tvLable5 = Utils.findRequiredViewAsType(source, R.id.tv_lable5, "field 'tvLable5'", TextView.class);
    target.tvLable7 = Utils.findRequiredViewAsType(source, R.id.tv_lable7, "field 'tvLable7'", TextView.class);
  }

  @Override
  public void unbind() {
    // The member is cleared before the fields, so a repeated call fails fast instead of running
    // twice.
    ChangerPrintSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no views. Listener code that runs later and uses
    // them would get a NullPointerException.
    target.tvStorename = null;
    target.linprintBill = null;
    target.tvBillSize = null;
    target.rgpPtintSize = null;
    target.tvSave = null;
    target.rbBillSizeOne = null;
    target.rbBillSizeTwo = null;
    target.ckPtintLable0 = null;
    target.ckPtintLable1 = null;
    target.ckPtintLable2 = null;
    target.ckPtintLable3 = null;
    target.ckPtintLable4 = null;
    target.ckPtintLable5 = null;
    target.ckPtintLable6 = null;
    target.tvLable4 = null;
    target.tvLable1 = null;
    target.tvLable0 = null;
    target.tvLable2 = null;
    target.tvLable3 = null;
    target.tvLable6 = null;
    target.tvLable5 = null;
    target.tvLable7 = null;

    // Runs last and uses saveView because target.tvSave is already null at this point.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
