/*
 * When the attached PopupWindow closes, brings the fragment's window back to full opacity with
 * setWindowAlpha(1.0f). It also unchecks tvCategory, so that view no longer shows as checked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class UnsoldGoodsSkuDismissListener implements PopupWindow.OnDismissListener {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuDismissListener(UnsoldGoodsSKUFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.tvCategory.setChecked(false);
    }
}
