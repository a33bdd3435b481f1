/*
 * Drives the colour filter popup of ProdSaleDetialListFragment. On show it hands the popup's
 * RecyclerView to the fragment and lists the colours; on dismiss it unchecks the colour toggle.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class ColorFilterPopupListener implements DialogHelper.PopupListener {
    final ProdSaleDetialListFragment fragment;

    ColorFilterPopupListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        fragment.colorRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
        // A null or empty colour list leaves the popup without entries.
        if (fragment.colorList != null && fragment.colorList.size() > 0) {
            fragment.showColorList(popup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvColor.setChecked(false);
    }
}
