/*
 * Popup dismiss listener for PurchaseDetialListFragment; on dismiss it calls the fragment's
 * setWindowAlpha with 1.0f.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

class PurchaseDetailListDismissOne implements PopupWindow.OnDismissListener {
  final PurchaseDetialListFragment fragment;

  PurchaseDetailListDismissOne(PurchaseDetialListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0f);
  }
}
