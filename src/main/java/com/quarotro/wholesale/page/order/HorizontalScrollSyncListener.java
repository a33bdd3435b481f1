/*
 * Copies a row's horizontal scroll offset to the title and bottom scroll views so the header and
 * footer columns line up with the rows.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;

class HorizontalScrollSyncListener implements SaleOrderReturnDetialListAdapter.OnItemScrollListener {
   final ReturnOrderDetialListFragment fragment;

  HorizontalScrollSyncListener(ReturnOrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onItemScroll(int pos) {
    // Only the x offset is passed on; the vertical offset is forced to 0.
    fragment.horItemScrollviewTitle.scrollTo(pos, 0);
          fragment.horItemScrollviewBottom.scrollTo(pos, 0);
  }
}
