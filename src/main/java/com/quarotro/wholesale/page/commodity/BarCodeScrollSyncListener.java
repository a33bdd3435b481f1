/*
 * Keeps the horizontal scroll views of the bar-code rows aligned while the list scrolls: on each
 * scroll event it moves every held row's horItemScrollview to the x offset the adapter reports
 * from getSelectedPosition().
 */
package com.quarotro.wholesale.page.commodity;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.BarCodeListAdapter;

import java.util.List;

class BarCodeScrollSyncListener extends RecyclerView.OnScrollListener {
    final CommodityDetailsActivity activity;

    BarCodeScrollSyncListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<BarCodeListAdapter.ItemHolder> holders = this.activity.barCodeAdapter.getHolders();
        // A null holder list is skipped, and nothing is moved.
        if (holders != null) {
            int size = holders.size();
            for (int i = 0; i < size; i++) {
                holders.get(i).horItemScrollview.scrollTo(this.activity.barCodeAdapter.getSelectedPosition(), 0);
            }
        }
    }
}
