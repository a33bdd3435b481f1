/*
 * Routes a click on the supplier-details dialog's cancel icon to SupplierDetailsDialog.onClicks,
 * after ButterKnife's debouncing has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.supply.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierDetailsCancelListener extends DebouncingOnClickListener {
  final SupplierDetailsDialog_ViewBinding binding;

  final SupplierDetailsDialog dialog;

  SupplierDetailsCancelListener(SupplierDetailsDialog_ViewBinding binding, SupplierDetailsDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // For the fork icon, onClicks only dismisses the dialog without sending anything.
    this.dialog.onClicks(view);
  }
}
