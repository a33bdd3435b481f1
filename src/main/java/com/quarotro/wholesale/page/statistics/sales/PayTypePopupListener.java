/*
 * Connects the pay-type filter popup to ProdSaleListFragment. On show, the popup's list view is
 * stored as categoryRecycler and filled from categories. On dismiss, the pay-type tab is
 * unchecked.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class PayTypePopupListener implements DialogHelper.PopupListener {
    final ProdSaleListFragment fragment;

    PayTypePopupListener(ProdSaleListFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        fragment.categoryRecycler = (RecyclerView) easyPopup.findViewById(R.id.recycler_view_poup);
        // Nothing is filled when categories is null or empty.
        if (fragment.categories != null && fragment.categories.size() > 0) {
            fragment.fillCategoryList(easyPopup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvPayType.setChecked(false);
    }
}
