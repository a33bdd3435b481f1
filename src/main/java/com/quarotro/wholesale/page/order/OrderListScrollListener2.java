/*
 * Listens to a second horizontal scroller in the order list. It sets the drag slider to the scroll
 * fraction and moves every row holder's scroller to the same x offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * 订单列表水平同步滚动（第二份）。
 */
class OrderListScrollListener2 implements CustomHorizontalScrollView.OnScrollChangedListener {

    final OrderListFragment fragment;

    OrderListScrollListener2(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView src,
                                int l, int t, int oldl, int oldt) {
        // The fraction is the offset divided by the range; for example, 50 of 200 gives 0.25.
        float range = 1.f * l / src.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(range);
        List<SaleOrderListAdapter.ItemHolder> holderList = fragment.orderAdapter.getHolders();
        // A null holder list means only the slider changes.
        if (holderList != null) {
            int cnt = holderList.size();
            for (int i = 0; i < cnt; i++) {
                holderList.get(i).horItemScrollview.scrollTo(l, 0);
            }
        }
    }
}
