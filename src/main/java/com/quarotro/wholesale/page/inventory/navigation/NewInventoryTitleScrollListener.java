/*
 * Runs on each vertical scroll of NewInventoryFragment's title list. It moves every cached title
 * holder of parentTitleAdapter to that adapter's stored horizontal offset, so headers scrolled
 * into view keep the same x position as the rest.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;

import java.util.List;

class NewInventoryTitleScrollListener extends RecyclerView.OnScrollListener{
        final NewInventoryFragment fragment;

        NewInventoryTitleScrollListener(NewInventoryFragment fm) {
            this.fragment = fm;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            List<PurchaseSkuParentTitleListAdapter.ItemHolder> holders = this.fragment.parentTitleAdapter.getHolders();
            // A null holder list means there is nothing to align.
            if (holders != null) {
                int holderSize = holders.size();
                for (int i = 0; i < holderSize; i++) {
                    // y stays 0; only the shared x offset from getScrollX is applied.
                    holders.get(i).horItemScrollview.scrollTo(this.fragment.parentTitleAdapter.getScrollX(), 0);
                }
            }
        }
    }
