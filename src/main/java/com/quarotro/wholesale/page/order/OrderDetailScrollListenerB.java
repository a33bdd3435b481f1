/*
 * Mirrors a horizontal scroll across the order detail view. The new x offset sets the drag
 * slider's fraction, and each row holder's scroller is moved to that same offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * 订单明细水平同步滚动。
 */
class OrderDetailScrollListenerB implements CustomHorizontalScrollView.OnScrollChangedListener {

    final OrderDetialListFragment fragment;

    OrderDetailScrollListenerB(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView src,
                                int l, int t, int oldl, int oldt) {
        // Float division gives the slider fraction; for example, an offset of 300 in a range of
        // 1200 gives 0.25.
        float range = 1.f * l / src.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(range);
        List<SaleOrderDetialListAdapter.ItemHolder> holderList = fragment.saleOrderAdapter.getItemHolders();
        // A null holder list leaves the rows unmoved after the slider update.
        if (holderList != null) {
            int cnt = holderList.size();
            for (int i = 0; i < cnt; i++) {
                holderList.get(i).horItemScrollview.scrollTo(l, 0);
            }
        }
    }
}
