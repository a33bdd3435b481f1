/*
 * When the shop popup closes, this unchecks checkShop and sets the activity window's alpha back to
 * 1.0 through PopupUtils.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

import com.quarotro.wholesale.dialog.PopupUtils;

class ShopPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdTransferFragment fragment;

    ShopPopupDismissListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        this.fragment.checkShop.setChecked(false);
        PopupUtils.setWindowAlpha(this.fragment.getActivity().getWindow(), Float.valueOf(1.0f));
    }
}
