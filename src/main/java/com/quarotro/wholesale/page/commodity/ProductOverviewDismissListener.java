/*
 * Cleans up the screen after a PopupWindow of ProductOverviewFragment is dismissed.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.PopupWindow;

class ProductOverviewDismissListener implements PopupWindow.OnDismissListener {
    final ProductOverviewFragment fragment;

    ProductOverviewDismissListener(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void onDismiss() {
        // Alpha 1.0 is fully opaque, so the window is set back to full opacity before the keyboard
        // is hidden.
        this.fragment.setWindowAlphaIfAttached(1.0f);
        this.fragment.hideKeyboard();
    }
}
