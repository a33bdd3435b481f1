/*
 * Routes a click on the add-supplier dialog's confirm icon to AddSupplierDialog.onClicks, after
 * ButterKnife's debouncing has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSupplierConfirmListener extends DebouncingOnClickListener {
  final AddSupplierDialog_ViewBinding binding;

  final AddSupplierDialog dialog;

  AddSupplierConfirmListener(AddSupplierDialog_ViewBinding binding, AddSupplierDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // For the hook icon, onClicks validates, submits and then dismisses the dialog.
    this.dialog.onClicks(view);
  }
}
