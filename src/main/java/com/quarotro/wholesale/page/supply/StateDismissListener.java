/*
 * Whenever the state popup closes, undims the window and unchecks the state checkbox that onClicks
 * checked when opening it.
 */
package com.quarotro.wholesale.page.supply;

import android.widget.PopupWindow;

class StateDismissListener implements PopupWindow.OnDismissListener {

    private final SupplierFragment fragment;

    StateDismissListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.tvState.setChecked(false);
    }
}
