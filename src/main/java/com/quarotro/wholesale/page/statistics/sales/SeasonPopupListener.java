/*
 * Connects the season filter popup to ProdSaleListFragment. On show, the popup's list view is
 * stored as seasonRecycler and filled from the loaded seasons. On dismiss, the season tab is
 * unchecked.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class SeasonPopupListener implements DialogHelper.PopupListener {
    final ProdSaleListFragment fragment;

    SeasonPopupListener(ProdSaleListFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        fragment.seasonRecycler = (RecyclerView) easyPopup.findViewById(R.id.recycler_view_poup);
        // A null or empty season list leaves the popup list unfilled.
        if (fragment.seasons != null && fragment.seasons.size() > 0) {
            fragment.fillSeasonList(easyPopup);
        }
    }

    @Override
    public void onDismiss() {
        fragment.tvSeason.setChecked(false);
    }
}
