/*
 * Keeps the horizontal scroll of every SKU grid row in step with the adapter's shared scroll
 * offset whenever the list scrolls. The holders are fetched from fragment.skuParentAdapter on each
 * scroll event.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;

import java.util.List;

class SkuTitleScrollListener extends RecyclerView.OnScrollListener{
    final ProdTransferFragment fragment;

    SkuTitleScrollListener(ProdTransferFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Keep every row's horizontal scroll position in sync
        List<PurchaseSkuParentListAdapter.ItemHolder> holders = fragment.skuParentAdapter.getHolders();
        if (holders != null) {
            int size = holders.size();
            for (int i = 0; i < size; i++) {
                // Each row is moved to the same x offset from the adapter, with y always 0.
                holders.get(i).horItemScrollview.scrollTo(fragment.skuParentAdapter.getScrollX(), 0);
            }
        }
    }
}
