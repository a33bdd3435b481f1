/*
 * Dismiss listener for a PurchaseDetialListFragment popup; when the popup closes it passes 1.0f to
 * setWindowAlpha.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

class PurchaseDetailListDismissThree implements PopupWindow.OnDismissListener {
  final PurchaseDetialListFragment fragment;

  PurchaseDetailListDismissThree(PurchaseDetialListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0f);
  }
}
