/*
 * Binds a bill print settings fragment to its inflated layout. The constructor looks up each
 * widget in the given root view by resource id, casts it to the declared type and stores it in the
 * matching fragment field, then attaches a click listener to the save view. unbind reverses this:
 * it clears every field it set and detaches that listener, and it may run only once per binding
 * object. The fragment can rely on these fields only between construction and unbind; after unbind
 * they are null.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.MyRadioGroup;

public class BillPrintSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It also serves as the bound flag: unbind sets it to null
   * and refuses to run again when it finds it already null.
   */
  private BillPrintSettingFragment target;

  /**
   * Holds the save view separately from target.tvSave, because unbind nulls the fragment field
   * before it detaches the listener through this reference.
   */
  private View saveView;

  /**
   * source must be the root of a layout containing every id looked up below. A missing id, or a
   * view of the wrong class, makes the ButterKnife lookup throw here at construction rather than
   * leaving a null field to fail later.
   */
  public BillPrintSettingFragment_ViewBinding(final BillPrintSettingFragment target,
      View source) {
    this.target = target;

    // The quoted text only feeds the exception message that names the field which could not be
    // bound. It plays no part in the lookup itself.
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.linprintBill = Utils.findRequiredViewAsType(source, R.id.linprint_bill, "field 'linprintBill'", LinearLayout.class);
    target.tvBillSize = Utils.findRequiredViewAsType(source, R.id.tv_bill_size, "field 'tvBillSize'", TextView.class);
    // MyRadioGroup is the app's own widget class, so the view with this id in the layout must be
    // an instance of it.
    target.rgpPtintSize = Utils.findRequiredViewAsType(source, R.id.rgp_ptint_size, "field 'rgpPtintSize'", MyRadioGroup.class);
    View view;
    // The save view is fetched untyped first so one reference can be cast into tvSave, kept in
    // saveView and given the click listener. The description names both the field and onClicks
    // because a failed lookup affects both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClicks'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // FragmentClickListener receives both this binding and the fragment; unbind later replaces it
    // with null.
    view.setOnClickListener(new FragmentClickListener(this, target));
    target.rbBillSizeOne = Utils.findRequiredViewAsType(source, R.id.rb_bill_size_one, "field 'rbBillSizeOne'", RadioButton.class);
    target.rbBillSizeTwo = Utils.findRequiredViewAsType(source, R.id.rb_bill_size_two, "field 'rbBillSizeTwo'", RadioButton.class);
    target.ckPtintLable0 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_0, "field 'ckPtintLable0'", CheckBox.class);
    target.ckPtintLable1 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_1, "field 'ckPtintLable1'", CheckBox.class);
    target.ckPtintLable2 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_2, "field 'ckPtintLable2'", CheckBox.class);
    target.ckPtintLable3 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_3, "field 'ckPtintLable3'", CheckBox.class);
    target.ckPtintLable4 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_4, "field 'ckPtintLable4'", CheckBox.class);
    target.ckPtintLable5 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_5, "field 'ckPtintLable5'", CheckBox.class);
    target.ckPtintLable6 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_6, "field 'ckPtintLable6'", CheckBox.class);
    target.ckPtintLable7 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_7, "field 'ckPtintLable7'", CheckBox.class);
    target.ckPtintLable8 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_8, "field 'ckPtintLable8'", CheckBox.class);
    target.ckPtintLable9 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_9, "field 'ckPtintLable9'", CheckBox.class);
    target.ckPtintLable10 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_10, "field 'ckPtintLable10'", CheckBox.class);
    target.ckPtintLable11 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_11, "field 'ckPtintLable11'", CheckBox.class);
    target.ckPtintLable12 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_12, "field 'ckPtintLable12'", CheckBox.class);
    target.ckPtintLable13 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_13, "field 'ckPtintLable13'", CheckBox.class);
    target.ckPtintLable14 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_14, "field 'ckPtintLable14'", CheckBox.class);
    // Each lookup reads its own id from source and does not depend on the others, so the order of
    // these lines, including the out-of-sequence tvLable numbering, does not change the result.
    target.tvLable18 = Utils.findRequiredViewAsType(source, R.id.tv_lable18, "field 'tvLable18'", TextView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable0 = Utils.findRequiredViewAsType(source, R.id.tv_lable0, "field 'tvLable0'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    target.tvLable6 = Utils.findRequiredViewAsType(source, R.id.tv_lable6, "field 'tvLable6'", TextView.class);
    target.tvLable5 = Utils.findRequiredViewAsType(source, R.id.tv_lable5, "field 'tvLable5'", TextView.class);
    target.tvLable8 = Utils.findRequiredViewAsType(source, R.id.tv_lable8, "field 'tvLable8'", TextView.class);
    target.tvLable7 = Utils.findRequiredViewAsType(source, R.id.tv_lable7, "field 'tvLable7'", TextView.class);
    target.tvLable9 = Utils.findRequiredViewAsType(source, R.id.tv_lable9, "field 'tvLable9'", TextView.class);
    target.tvLable10 = Utils.findRequiredViewAsType(source, R.id.tv_lable10, "field 'tvLable10'", TextView.class);
    target.tvLable11 = Utils.findRequiredViewAsType(source, R.id.tv_lable11, "field 'tvLable11'", TextView.class);
    target.tvLable12 = Utils.findRequiredViewAsType(source, R.id.tv_lable12, "field 'tvLable12'", TextView.class);
    target.tvLable4 = Utils.findRequiredViewAsType(source, R.id.tv_lable4, "field 'tvLable4'", TextView.class);
    // Unlike its neighbours this entry is bound as an ImageView, so the view with this id must be
    // an image view.
    target.ivLable13 = Utils.findRequiredViewAsType(source, R.id.iv_lable13, "field 'ivLable13'", ImageView.class);
    target.tvLable14 = Utils.findRequiredViewAsType(source, R.id.tv_lable14, "field 'tvLable14'", TextView.class);
    target.rbSingleSize = Utils.findRequiredViewAsType(source, R.id.rb_single_size, "field 'rbSingleSize'", RadioButton.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyMobile = Utils.findRequiredViewAsType(source, R.id.tv_company_mobile, "field 'tvCompanyMobile'", TextView.class);
    target.ckPtintLable15 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_15, "field 'ckPtintLable15'", CheckBox.class);
    target.tvDiscoutLable = Utils.findRequiredViewAsType(source, R.id.tv_discout_lable, "field 'tvDiscoutLable'", TextView.class);
    target.tvDiscout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'tvDiscout'", TextView.class);
    target.ckPtintLable16 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_16, "field 'ckPtintLable16'", CheckBox.class);
    target.ckPtintLable17 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_17, "field 'ckPtintLable17'", CheckBox.class);
    target.ckPtintLable18 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_18, "field 'ckPtintLable18'", CheckBox.class);
    target.ckPtintLable19 = Utils.findRequiredViewAsType(source, R.id.ck_ptint_lable_19, "field 'ckPtintLable19'", CheckBox.class);
    target.tvSaleTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_total, "field 'tvSaleTotal'", TextView.class);
    target.tvShouldPrice = Utils.findRequiredViewAsType(source, R.id.tv_should_price, "field 'tvShouldPrice'", TextView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the member is cleared, so a second call finds null and
    // throws IllegalStateException instead of clearing the fields twice.
    BillPrintSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a torn-down layout. Any fragment
    // code that touches them after unbind gets a NullPointerException.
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
    target.ckPtintLable7 = null;
    target.ckPtintLable8 = null;
    target.ckPtintLable9 = null;
    target.ckPtintLable10 = null;
    target.ckPtintLable11 = null;
    target.ckPtintLable12 = null;
    target.ckPtintLable13 = null;
    target.ckPtintLable14 = null;
    target.tvLable18 = null;
    target.tvLable1 = null;
    target.tvLable0 = null;
    target.tvLable2 = null;
    target.tvLable3 = null;
    target.tvLable6 = null;
    target.tvLable5 = null;
    target.tvLable8 = null;
    target.tvLable7 = null;
    target.tvLable9 = null;
    target.tvLable10 = null;
    target.tvLable11 = null;
    target.tvLable12 = null;
    target.tvLable4 = null;
    target.ivLable13 = null;
    target.tvLable14 = null;
    target.rbSingleSize = null;
    target.tvCompanyName = null;
    target.tvCompanyMobile = null;
    target.ckPtintLable15 = null;
    target.tvDiscoutLable = null;
    target.tvDiscout = null;
    target.ckPtintLable16 = null;
    target.ckPtintLable17 = null;
    target.ckPtintLable18 = null;
    target.ckPtintLable19 = null;
    target.tvSaleTotal = null;
    target.tvShouldPrice = null;
    target.tvActualPrice = null;

    // Detaching the listener removes the view's reference to the listener, which holds this
    // binding and the fragment. This must go through saveView, because target.tvSave was already
    // set to null above.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
