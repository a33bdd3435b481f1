/*
 * When the popup it is attached to is dismissed, this restores the left fragment's window alpha to
 * 1, fully opaque.
 */
package com.quarotro.wholesale.page.sale;

import android.widget.PopupWindow;

class MemberSearchDismissListener implements PopupWindow.OnDismissListener {
    final SaleLeftFragment fragment;

    MemberSearchDismissListener(SaleLeftFragment host) {
        this.fragment = host;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
    }
}
