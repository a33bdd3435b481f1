/*
 * Runs on each vertical scroll of the title list. It moves every cached title holder of
 * InventoryEditFragment's title adapter to that adapter's stored horizontal offset, so newly shown
 * headers stay aligned.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;

import java.util.List;

class InventoryEditTitleScrollListener extends RecyclerView.OnScrollListener {
    final InventoryEditFragment fragment;

    InventoryEditTitleScrollListener(InventoryEditFragment fm) {
        this.fragment = fm;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<PurchaseSkuParentTitleListAdapter.ItemHolder> holders = this.fragment.skuTitleAdapter.getHolders();
        if (holders != null) {
            int holderSize = holders.size();
            for (int i = 0; i < holderSize; i++) {
                // y stays 0; only the shared x offset from getScrollX is applied to each holder.
                holders.get(i).horItemScrollview.scrollTo(this.fragment.skuTitleAdapter.getScrollX(), 0);
            }
        }
    }
}
