/*
 * Syncs the order list's horizontal scrolling. A scroll on the watched view sets the drag slider
 * to the offset's fraction of the range and moves every row holder's scroller to the same offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * 订单列表水平同步滚动。
 */
class OrderListDragScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {

    final OrderListFragment fragment;

    OrderListDragScrollListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView src,
                                int l, int t, int oldl, int oldt) {
        // Fraction of the scroll range; for example, l = 90 with a range of 360 gives 0.25 on the
        // slider.
        float range = 1.f * l / src.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(range);
        List<SaleOrderListAdapter.ItemHolder> holderList = fragment.orderAdapter.getHolders();
        // When getHolders returns null, the rows are left as they are.
        if (holderList != null) {
            int cnt = holderList.size();
            for (int i = 0; i < cnt; i++) {
                holderList.get(i).horItemScrollview.scrollTo(l, 0);
            }
        }
    }
}
