/*
 * Connects the brand filter popup to ProdSaleListFragment. When the popup shows, its list view is
 * stored on the fragment and filled from the loaded brands. When the popup closes, the brand tab
 * is unchecked.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class BrandPopupListener implements DialogHelper.PopupListener {
    final ProdSaleListFragment fragment;

    BrandPopupListener(ProdSaleListFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        fragment.brandRecycler = (RecyclerView) easyPopup.findViewById(R.id.recycler_view_poup);
        // A null or empty brand list leaves the popup list unfilled.
        if (fragment.brands != null && fragment.brands.size() > 0) {
            fragment.fillBrandList(easyPopup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvBrand.setChecked(false);
    }
}
