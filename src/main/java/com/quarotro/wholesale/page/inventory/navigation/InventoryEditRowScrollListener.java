/*
 * Runs on each vertical scroll of the SKU list. It moves every cached row holder of the fragment's
 * parent adapter to that adapter's stored horizontal offset, so rows scrolled into view line up
 * with the rest.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;

import java.util.List;

class InventoryEditRowScrollListener extends RecyclerView.OnScrollListener {
    final InventoryEditFragment fragment;

    InventoryEditRowScrollListener(InventoryEditFragment fm) {
        this.fragment = fm;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<PurchaseSkuParentListAdapter.ItemHolder> holders = this.fragment.skuParentAdapter.getHolders();
        // A null holder list means there are no rows to align.
        if (holders != null) {
            int holderSize = holders.size();
            for (int i = 0; i < holderSize; i++) {
                holders.get(i).horItemScrollview.scrollTo(this.fragment.skuParentAdapter.getScrollX(), 0);
            }
        }
    }
}
