package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * Click handler inside the overview popup. It calls dismiss() on the popup, then opens the fragment's
 * category dialog.
 */
class PopupDismissListener implements View.OnClickListener {
    final ProductOverviewPopupCallback owner;
    final EasyPopup popup;

    PopupDismissListener(ProductOverviewPopupCallback owner, EasyPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        owner.fragment.showCategoryDialog();
    }
}
