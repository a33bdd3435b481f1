/*
 * Links the horizontal scroll of every row the adapter holds. When one row scrolls, the other rows
 * follow to the same x, the offset goes to the adapter's listeners and is stored in
 * adapter.scrollX, which ItemLayoutListener uses to position rows laid out later.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class ItemScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {

    final PurchaseSkuParentTitleListAdapter adapter;

    final PurchaseSkuParentTitleListAdapter.ItemHolder holder;

    ItemScrollListener(PurchaseSkuParentTitleListAdapter adapter, PurchaseSkuParentTitleListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onScrollChanged(final CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
        // Keep every other row scrolled to the same horizontal offset
        for (int i = 0; i < adapter.holders.size(); i++) {
            final PurchaseSkuParentTitleListAdapter.ItemHolder h = adapter.holders.get(i);
            // The row that scrolled is already at x, so it is skipped.
            if (h != holder) {
                h.horItemScrollview.scrollTo(x, 0);
            }
        }
        if(adapter.scrollOffsetListener!=null){
            adapter.scrollOffsetListener.onScrollOffsetChanged(x);
        }
        adapter.scrollX = x;
        if (adapter.scrollListener != null) {
            adapter.scrollListener.onHorizontalScroll(scrollView, x, y, oldX, oldY);
        }
    }

}
