/*
 * Keeps every held parent-SKU row at the horizontal offset stored in the parent SKU adapter. On
 * each scroll callback of the RecyclerView, each row holder's horizontal scroll view is moved to
 * that shared x.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;

import java.util.List;

class SkuParentScrollListener extends RecyclerView.OnScrollListener {
    final ProdPurchcseFragment fragment;

    SkuParentScrollListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // skuParentAdapter must be non-null while this listener is attached. A null holder list
        // scrolls nothing.
        List<PurchaseSkuParentListAdapter.ItemHolder> items = fragment.skuParentAdapter.getHolders();
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                PurchaseSkuParentListAdapter.ItemHolder tmp = items.get(i);
                // The offset comes from the adapter rather than from dx, so all rows use one
                // absolute position.
                tmp.horItemScrollview.scrollTo(fragment.skuParentAdapter.getScrollX(), 0);
            }
        }
    }
}
