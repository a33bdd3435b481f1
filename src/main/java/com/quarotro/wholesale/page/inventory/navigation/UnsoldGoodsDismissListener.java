/*
 * When the popup closes, restores window alpha to 1, fully opaque, and then resets and reloads via
 * resetAndReload.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class UnsoldGoodsDismissListener implements PopupWindow.OnDismissListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsDismissListener(final UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
        fragment.resetAndReload();
    }
}
