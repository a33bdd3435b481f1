/*
 * When the category popup closes, restores full window opacity and unchecks tvCategory; no reload
 * happens here.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class UnsoldGoodsCategoryDismissListener implements PopupWindow.OnDismissListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsCategoryDismissListener(final UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
        fragment.tvCategory.setChecked(false);
    }
}
