/*
 * Close handler for PurchaseStockDialog; its onDismiss does nothing, it only keeps a reference to
 * the dialog.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

  final PurchaseStockDialog dialog;

  DialogDismissListener(PurchaseStockDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
  }
}
