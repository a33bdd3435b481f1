/*
 * Connects AddSupplierDialog's widget fields to the views in its inflated layout and later
 * disconnects them. The constructor looks up each required view by id, casts it and writes it
 * straight into the dialog's package-visible fields. The two icons also get debounced listeners
 * that forward to onClicks. unbind reverses all of this and may run only once.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class AddSupplierDialog_ViewBinding implements Unbinder {
  private AddSupplierDialog target;

  private View viewSupplierHook;

  private View viewSupplierFork;

  public AddSupplierDialog_ViewBinding(AddSupplierDialog target, View source) {
    this.target = target;
    // The hook and fork views are also kept in this object, so unbind can remove their click
    // listeners even after the dialog's fields are cleared.
    View view = Utils.findRequiredView(source, R.id.iv_supplier_hook, "field 'ivSupplierHook' and method 'onClicks'");
    target.ivSupplierHook = Utils.castView(view, R.id.iv_supplier_hook, "field 'ivSupplierHook'", ImageView.class);
    this.viewSupplierHook = view;
    view.setOnClickListener(new AddSupplierConfirmListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_supplier_fork, "field 'ivSupplierFork' and method 'onClicks'");
    target.ivSupplierFork = Utils.castView(view, R.id.iv_supplier_fork, "field 'ivSupplierFork'", ImageView.class);
    this.viewSupplierFork = view;
    view.setOnClickListener(new AddSupplierCancelListener(this, target));
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AddSupplierDialog target = this.target;
    // On a second call target is already null, so the call throws instead of silently clearing
    // nothing.
    if (target != null) {
      this.target = null;
      target.ivSupplierHook = null;
      target.ivSupplierFork = null;
      target.etName = null;
      target.etMobile = null;
      target.etAddress = null;
      target.etRemark = null;
      // Removing the listeners drops their references to this binding and the dialog.
      this.viewSupplierHook.setOnClickListener(null);
      this.viewSupplierHook = null;
      this.viewSupplierFork.setOnClickListener(null);
      this.viewSupplierFork = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
