package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.zyyoona7.popup.e_2;

/**
 * Click handler inside the overview popup. It calls b() on the popup, then opens the fragment's
 * category dialog.
 */
class PopupDismissListener implements View.OnClickListener {
    final ProductOverviewPopupCallback owner;
    final e_2 popup;

    PopupDismissListener(ProductOverviewPopupCallback owner, e_2 popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.b();
        owner.fragment.showCategoryDialog();
    }
}
