/*
 * Routes a click on the add-supplier dialog's cancel icon to AddSupplierDialog.onClicks, after
 * ButterKnife's debouncing has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSupplierCancelListener extends DebouncingOnClickListener {
  final AddSupplierDialog_ViewBinding binding;

  final AddSupplierDialog dialog;

  AddSupplierCancelListener(AddSupplierDialog_ViewBinding binding, AddSupplierDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // For the fork icon, onClicks only dismisses the dialog.
    this.dialog.onClicks(view);
  }
}
