/*
 * Turns a drag on the slider into horizontal scrolling of the order detail rows. The drag fraction
 * is scaled by the title scroller's scroll range, and every row holder's horizontal scroller is
 * moved to that pixel offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;
import com.quarotro.wholesale.widget.DragProgressView;

import java.util.List;

/**
 * 订单明细拖拽（Drag）水平滚动。
 */
class OrderDetailDragListener implements DragProgressView.OnSlideListener {

    final OrderDetialListFragment fragment;

    OrderDetailDragListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(float percentage) {
        // The int cast truncates toward zero; for example, a range of 800 at 0.25 gives an offset
        // of 200.
        int left = (int) (fragment.horItemScrollviewTitle.getScrollRange() * percentage);
        List<SaleOrderDetialListAdapter.ItemHolder> holderList = fragment.saleOrderAdapter.getItemHolders();
        // When the adapter returns no holder list, no row is scrolled.
        if (holderList != null) {
            int cnt = holderList.size();
            for (int i = 0; i < cnt; i++) {
                holderList.get(i).horItemScrollview.scrollTo(left, 0);
            }
        }
    }
}
