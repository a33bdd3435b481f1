/*
 * Keeps every row of NewInventoryFragment's SKU grid at the same horizontal offset. Whenever the
 * outer RecyclerView scrolls, vertically included, each holder that parentSkuAdapter reports has
 * its horizontal scroll view set to the adapter's stored scrollX. Rows that come into view
 * therefore line up with the others.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;

import java.util.List;

class NewInventorySkuScrollListener extends RecyclerView.OnScrollListener {
    final NewInventoryFragment fragment;

    NewInventorySkuScrollListener(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<PurchaseSkuParentListAdapter.ItemHolder> holders = fragment.parentSkuAdapter.getHolders();
        // A null holder list means there are no rows to align yet.
        if (holders != null) {
            int size = holders.size();

            for (int i = 0; i < size; i++) {
                PurchaseSkuParentListAdapter.ItemHolder holder = holders.get(i);
                holder.horItemScrollview.scrollTo(fragment.parentSkuAdapter.getScrollX(), 0);
            }
        }
    }
}
