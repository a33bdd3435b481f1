/*
 * After each scroll of the SKU title list, moves every title holder's horizontal scroll view to
 * skuTitleAdapter.getScrollX(), so title rows brought into view share one x offset. It requires
 * fragment.skuTitleAdapter to be set.
 */
package com.quarotro.wholesale.page.sale;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;

import java.util.List;

class SaleLeftTitleScrollListener extends RecyclerView.OnScrollListener {
    final SaleLeftFragment fragment;

    SaleLeftTitleScrollListener(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<SkuParentTitleListAdapter.ItemHolder> itemHolderList = fragment.skuTitleAdapter.getHolders();
        if (itemHolderList != null) {

            int count = itemHolderList.size();
            for (int i = 0; i < count; i++) {
                itemHolderList.get(i).horItemScrollview.scrollTo(fragment.skuTitleAdapter.getScrollX(), 0);
            }
        }
    }
}
