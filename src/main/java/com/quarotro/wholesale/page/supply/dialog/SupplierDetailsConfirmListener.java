/*
 * Routes a click on the supplier-details dialog's confirm icon to SupplierDetailsDialog.onClicks,
 * after ButterKnife's debouncing has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierDetailsConfirmListener extends DebouncingOnClickListener {
  final SupplierDetailsDialog_ViewBinding binding;

  final SupplierDetailsDialog dialog;

  SupplierDetailsConfirmListener(SupplierDetailsDialog_ViewBinding binding, SupplierDetailsDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // For the hook icon, onClicks validates the form, submits the update and dismisses the dialog.
    this.dialog.onClicks(view);
  }
}
