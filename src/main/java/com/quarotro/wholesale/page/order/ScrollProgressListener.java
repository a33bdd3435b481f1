/*
 * Turns a drag on the progress view into a horizontal offset, taken from the title scroll view's
 * range, and scrolls every row holder's horizontal view to it.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;
import com.quarotro.wholesale.widget.DragProgressView;

import java.util.List;

class ScrollProgressListener implements DragProgressView.OnSlideListener {
   final ReturnOrderDetialListFragment fragment;

  ScrollProgressListener(ReturnOrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onSlide(float progress) {
    int scrollRange = fragment.horItemScrollviewTitle.getScrollRange();
          // The cast truncates: a range of 400 at progress 0.25 gives 100, and 0.2526 gives 101
          // rather than 101.04.
          int scrollValue = (int) (scrollRange * progress);
          List<SaleOrderReturnDetialListAdapter.ItemHolder> itemHolders = fragment.returnOrderAdapter.getHolders();
          // A null holder list leaves the rows untouched.
          if (itemHolders != null) {
            int size = itemHolders.size();
            for (int i = 0; i < size; i++) {
              itemHolders.get(i).horItemScrollview.scrollTo(scrollValue, 0);
            }
          }
  }
}
