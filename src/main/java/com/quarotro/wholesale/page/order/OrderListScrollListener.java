/*
 * On each vertical scroll of the order list, moves every tracked row's horizontal scroll view to
 * the adapter's selected position. This keeps all rows at one shared sideways offset.
 */
package com.quarotro.wholesale.page.order;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.SaleOrderListAdapter;

import java.util.List;

class OrderListScrollListener extends RecyclerView.OnScrollListener {
    final OrderListFragment fragment;

    OrderListScrollListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        List<SaleOrderListAdapter.ItemHolder> itemHolders = fragment.orderAdapter.getHolders();
        // getHolders may return null, and then nothing is moved.
        if (itemHolders != null) {
            int size = itemHolders.size();
            for (int i = 0; i < size; i++) {
                // getSelectedPosition is used directly as the x offset for every row.
                itemHolders.get(i).horItemScrollview.scrollTo(fragment.orderAdapter.getSelectedPosition(), 0);
            }
        }
    }
}
