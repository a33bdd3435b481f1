/*
 * When the supplier-name suggestion popup closes, restores the window brightness dimmed by
 * showFactoryWindow and hides the soft keyboard.
 */
package com.quarotro.wholesale.page.supply;

import android.widget.PopupWindow;

class SupplierDismissListener implements PopupWindow.OnDismissListener {

    private final SupplierFragment fragment;

    SupplierDismissListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.hideSoftInput();
    }
}
