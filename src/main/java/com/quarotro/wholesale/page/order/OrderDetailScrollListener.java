/*
 * Keeps the order detail table aligned horizontally. When the watched scroller moves, the drag
 * slider is set to the same fraction of the range, and every row holder's horizontal scroller
 * jumps to the same x offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * 订单明细水平同步滚动。
 */
class OrderDetailScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {

    final OrderDetialListFragment fragment;

    OrderDetailScrollListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView src,
                                int l, int t, int oldl, int oldt) {
        // The offset is turned into a fraction of the scrollable width; for example, l = 150 with
        // a range of 600 gives 0.25.
        float range = 1.f * l / src.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(range);
        List<SaleOrderDetialListAdapter.ItemHolder> holderList = fragment.saleOrderAdapter.getItemHolders();
        // Without a holder list, only the slider is updated.
        if (holderList != null) {
            int cnt = holderList.size();
            for (int i = 0; i < cnt; i++) {
                holderList.get(i).horItemScrollview.scrollTo(l, 0);
            }
        }
    }
}
