/*
 * Keeps the SKU title rows lined up horizontally. On each scroll callback of the RecyclerView,
 * every title row holder's horizontal scroll view is moved to the x offset stored in the title
 * adapter.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;

import java.util.List;

class SkuTitleScrollListener extends RecyclerView.OnScrollListener {
    final ProdPurchcseFragment fragment;

    SkuTitleScrollListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // skuTitleAdapter must be non-null while this listener is attached; a null holder list
        // means no row is moved.
        List<PurchaseSkuParentTitleListAdapter.ItemHolder> titleItems = fragment.skuTitleAdapter.getHolders();
        if (titleItems != null) {
            for (int i = 0, size = titleItems.size(); i < size; i++) {
                PurchaseSkuParentTitleListAdapter.ItemHolder tmp = titleItems.get(i);
                // The adapter's stored x is absolute, so rows realign fully rather than shifting
                // by dx.
                tmp.horItemScrollview.scrollTo(fragment.skuTitleAdapter.getScrollX(), 0);
            }
        }
    }
}
