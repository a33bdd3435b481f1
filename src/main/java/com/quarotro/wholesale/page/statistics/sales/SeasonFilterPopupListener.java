/*
 * Drives the season filter popup of ProdSaleDetialListFragment. On show it hands the popup's
 * RecyclerView to the fragment and lists the seasons; on dismiss it unchecks the season toggle.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class SeasonFilterPopupListener implements DialogHelper.PopupListener {
    final ProdSaleDetialListFragment fragment;

    SeasonFilterPopupListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        fragment.seasonRecycler = (RecyclerView) popup.findViewById(R.id.recycler_view_poup);
        // A null or empty season list leaves the popup without entries.
        if (fragment.seasonList != null && fragment.seasonList.size() > 0) {
            fragment.showSeasonList(popup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvSeason.setChecked(false);
    }
}
