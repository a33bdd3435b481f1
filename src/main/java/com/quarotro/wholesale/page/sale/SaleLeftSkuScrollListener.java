/*
 * Keeps the grid rows aligned while the SKU list scrolls. After each scroll event, every parent
 * item holder's horizontal scroll view is moved to the x offset returned by
 * skuParentAdapter.getSelectedPosition(), so rows brought into view line up with the rest. It
 * requires fragment.skuParentAdapter to be set.
 */
package com.quarotro.wholesale.page.sale;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;

import java.util.List;

class SaleLeftSkuScrollListener extends RecyclerView.OnScrollListener {
    final SaleLeftFragment fragment;

    SaleLeftSkuScrollListener(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<SkuParentListAdapter.ItemHolder> itemHolderList = fragment.skuParentAdapter.getItemHolders();
        if (itemHolderList != null) {

            int count = itemHolderList.size();
            for (int i = 0; i < count; i++) {
                itemHolderList.get(i).horItemScrollview.scrollTo(fragment.skuParentAdapter.getSelectedPosition(), 0);
            }
        }
    }
}
