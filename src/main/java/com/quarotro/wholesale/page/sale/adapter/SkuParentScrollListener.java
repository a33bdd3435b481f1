/*
 * Keeps every parent SKU row scrolled together: when one row scrolls to x, all other known rows
 * jump to x, the new offset is stored and both outside listeners are told.
 */
package com.quarotro.wholesale.page.sale.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class SkuParentScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {
  final SkuParentListAdapter adapter;

  final SkuParentListAdapter.ItemHolder holder;

  SkuParentScrollListener(SkuParentListAdapter adapter, SkuParentListAdapter.ItemHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
    int i;
    // The row that scrolled is skipped because it already sits at x; all rows share one x, e.g.
    // scrolling a row to 120 moves every other row to 120.
    for (i = 0; i < this.adapter.itemHolders.size(); i++) {
      SkuParentListAdapter.ItemHolder itemHolder = this.adapter.itemHolders.get(i);
      if (itemHolder != this.holder)
        itemHolder.horItemScrollview.scrollTo(x, 0);
    }
    if (this.adapter.positionChangeListener != null)
      this.adapter.positionChangeListener.onPositionChanged(x);
    // selectedPosition holds a pixel offset, not an index; SkuParentLayoutListener reads it to
    // place rows laid out later.
    this.adapter.selectedPosition = x;
    if (this.adapter.scrollListener != null)
      this.adapter.scrollListener.onScrollChanged(scrollView, x, y, oldx, oldy);
  }
}
