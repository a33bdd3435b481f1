/*
 * Drives the pay-type filter popup of ProdSaleDetialListFragment. On show it hands the popup's
 * RecyclerView to the fragment as categoryRecycler and lists the categories; on dismiss it
 * unchecks the pay-type toggle.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class PayTypeFilterPopupListener implements DialogHelper.PopupListener {
    final ProdSaleDetialListFragment fragment;

    PayTypeFilterPopupListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        fragment.categoryRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
        // A null or empty category list leaves the popup without entries.
        if (fragment.categoryList != null && fragment.categoryList.size() > 0) {
            fragment.showCategoryList(popup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvPayType.setChecked(false);
    }
}
