/*
 * Reacts to horizontal scrolling of a scroll view by updating the drag progress bar to match and
 * scrolling every row holder's horizontal view to the same x offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class ScrollChangeListener implements CustomHorizontalScrollView.OnScrollChangedListener {
   final ReturnOrderDetialListFragment fragment;

  ScrollChangeListener(ReturnOrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
    // The fraction of the scroll range covered: x of 150 in a range of 300 gives 0.5.
    float curValue = x * 1.0F / scrollView.getScrollRange();
          fragment.dragProgressView.setSlidePercentage(curValue);
          List<SaleOrderReturnDetialListAdapter.ItemHolder> itemHolders = fragment.returnOrderAdapter.getHolders();
          // With no holders only the progress bar is updated.
          if (itemHolders != null) {
            int size = itemHolders.size();
            for (int i = 0; i < size; i++) {
              itemHolders.get(i).horItemScrollview.scrollTo(x, 0);
            }
          }
  }
}
