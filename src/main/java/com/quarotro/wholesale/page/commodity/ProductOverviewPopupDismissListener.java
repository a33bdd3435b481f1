/*
 * Runs when the product overview popup is dismissed. It sets the window alpha back to 1.0 through
 * the fragment and then hides the keyboard.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.PopupWindow;

class ProductOverviewPopupDismissListener implements PopupWindow.OnDismissListener {
  final ProductOverviewFragment fragment;

  ProductOverviewPopupDismissListener(ProductOverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlphaIfAttached(1.0F);
    fragment.hideKeyboard();
  }
}
