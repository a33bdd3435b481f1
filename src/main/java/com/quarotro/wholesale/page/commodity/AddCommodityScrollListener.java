/*
 * Keeps the horizontal scroll view of every bound bar code row at the adapter's selected position
 * each time the bar code RecyclerView scrolls. All rows therefore show the same horizontal offset.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.BarCodeListAdapter;

import java.util.List;

class AddCommodityScrollListener extends RecyclerView.OnScrollListener {
    private final AddCommodityActivity activity;

    AddCommodityScrollListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The base call comes first, then each holder the adapter currently reports is adjusted.
        super.onScrolled(recyclerView, dx, dy);
        //当recyclerview滚动的时候，实时获取holder，让他们的水平滚动布局滚动到指定位置
        List<BarCodeListAdapter.ItemHolder> holders = activity.barCodeAdapter.getHolders();
        // When getHolders returns null, the loop is skipped and no row moves.
        if (holders != null) {
            for (int i = 0; i < holders.size(); i++) {
                BarCodeListAdapter.ItemHolder holder = holders.get(i);
                // scrollTo reads the selected position value as an x offset in pixels and keeps y
                // at 0.
                holder.horItemScrollview.scrollTo(activity.barCodeAdapter.getSelectedPosition(), 0);
            }
        }
    }
}
