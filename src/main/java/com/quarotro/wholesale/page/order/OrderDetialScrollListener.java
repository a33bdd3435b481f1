/*
 * On each vertical scroll of the order detail list, moves every tracked row's horizontal scroll
 * view to the adapter's current x offset. This keeps all tracked rows at one shared sideways
 * position.
 */
package com.quarotro.wholesale.page.order;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;

import java.util.List;

class OrderDetialScrollListener extends RecyclerView.OnScrollListener {
    final OrderDetialListFragment fragment;

    OrderDetialScrollListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<SaleOrderDetialListAdapter.ItemHolder> itemHolders = fragment.saleOrderAdapter.getItemHolders();
        // getItemHolders may return null, and in that case no row is moved.
        if (itemHolders != null) {
            int size = itemHolders.size();
            for (int i = 0; i < size; i++) {
                // Every row is set to the same getCurrentPosition value, and y is always 0.
                itemHolders.get(i).horItemScrollview.scrollTo(fragment.saleOrderAdapter.getCurrentPosition(), 0);
            }
        }
    }
}
