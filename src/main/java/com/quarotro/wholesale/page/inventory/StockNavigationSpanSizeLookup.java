/*
 * Grid span rule for the fragment's filter list. Items using the product_screen_child_item layout
 * take one column, and every other view type fills spanCount columns. With spanCount 3, three
 * child items share a row.
 */
package com.quarotro.wholesale.page.inventory;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quarotro.wholesale.R;

class StockNavigationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  final StockNavigationFragment fragment;

  StockNavigationSpanSizeLookup(StockNavigationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int getSpanSize(int position) {
    int viewType = fragment.screenAdapter.getItemViewType(position);
    return viewType == R.layout.product_screen_child_item ? 1 : this.fragment.spanCount;
  }
}
