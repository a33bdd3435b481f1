/*
 * Keeps the horizontal columns of return-order rows aligned during vertical scrolling by pushing
 * the adapter's stored offset to every row holder the adapter has.
 */
package com.quarotro.wholesale.page.order;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;

import java.util.List;

class ReturnOrderScrollSyncListener extends RecyclerView.OnScrollListener {
   final ReturnOrderDetialListFragment fragment;

  ReturnOrderScrollSyncListener(ReturnOrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onScrolled(RecyclerView rv, int dx, int dy) {
    // Runs for every scroll step, so rows that come into view pick up the current offset at once.
    super.onScrolled(rv, dx, dy);
    // Keep every row's horizontal scroll at the adapter's current offset
          List<SaleOrderReturnDetialListAdapter.ItemHolder> itemHolders = fragment.returnOrderAdapter.getHolders();
          // A null holder list means there are no rows to align, so nothing is scrolled.
          if (itemHolders != null) {
            int size = itemHolders.size();
            for (int i = 0; i < size; i++) {
              // getPosition is used as the x offset; y is fixed at 0, so only horizontal alignment
              // changes.
              itemHolders.get(i).horItemScrollview.scrollTo(fragment.returnOrderAdapter.getPosition(), 0);
            }
          }
  }
}
