/*
 * On every scroll of the list, sets each bound row's horizontal scroll view to the adapter's
 * selected index, used as an x offset in pixels, so rows bound during the scroll line up with the
 * rest.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;

import java.util.List;

/** 列表滚动时同步各行的横向滚动位置 */
class SkuScrollSyncListener extends RecyclerView.OnScrollListener {
    final PurchaseDetialListFragment fragment;

    SkuScrollSyncListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<PurchaseOrderDetialListAdapter.ItemHolder> holders = fragment.recordAdapter.getHolders();
        // When getHolders returns null, nothing is scrolled; super.onScrolled above runs either
        // way.
        if (holders != null) {
            int count = holders.size();
            for (int i = 0; i < count; i++) {
                holders.get(i).horItemScrollview.scrollTo(fragment.recordAdapter.getSelectedIndex(), 0);
            }
        }
    }
}
