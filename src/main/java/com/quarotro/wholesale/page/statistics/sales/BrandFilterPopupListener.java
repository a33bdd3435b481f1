/*
 * Drives the brand filter popup of ProdSaleDetialListFragment. On show it hands the popup's
 * RecyclerView to the fragment and lists the brands; on dismiss it unchecks the brand toggle.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class BrandFilterPopupListener implements DialogHelper.PopupListener {
    final ProdSaleDetialListFragment fragment;

    BrandFilterPopupListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        fragment.brandRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
        // A null or empty brand list leaves the popup without entries.
        if (fragment.brandList != null && fragment.brandList.size() > 0) {
            fragment.showBrandList(popup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvBrand.setChecked(false);
    }
}
