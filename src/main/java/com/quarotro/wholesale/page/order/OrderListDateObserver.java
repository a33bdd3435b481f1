/*
 * Applies a date delivered through the lifecycle Observer to the order list. Start and end are
 * both set to that single day, and the list is refreshed.
 */
package com.quarotro.wholesale.page.order;

/**
 * 日期选择回调。
 */
class OrderListDateObserver implements androidx.lifecycle.Observer<String> {

    final OrderListFragment fragment;

    OrderListDateObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String date) {
        // Dates that arrive before the orders have first loaded are dropped, not stored.
        if (!fragment.hasLoadedOrders) return;
        fragment.tvDateStart.setText(date);
        fragment.tvDateEnd.setText(date);
        fragment.startDate = date;
        fragment.endDate = date;
        fragment.onRefresh();
    }
}
