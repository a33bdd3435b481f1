/*
 * Drives the size filter popup of ProdSaleDetialListFragment. On show it hands the popup's
 * RecyclerView to the fragment and lists the sizes; on dismiss it unchecks the size toggle.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class SizeFilterPopupListener implements DialogHelper.PopupListener {
    final ProdSaleDetialListFragment fragment;

    SizeFilterPopupListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        fragment.sizeRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
        // A null or empty size list leaves the popup without entries.
        if (fragment.sizeList != null && fragment.sizeList.size() > 0) {
            fragment.showSizeList(popup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvSize.setChecked(false);
    }
}
