/*
 * Applies a date delivered through the lifecycle Observer to the return-order list. Start and end
 * are both set to that one day, and the orders are reloaded.
 */
package com.quarotro.wholesale.page.order;

/**
 * 日期选择回调。
 */
class ReturnOrderDateObserver2 implements androidx.lifecycle.Observer<String> {

    final ReturnOrderDetialListFragment fragment;

    ReturnOrderDateObserver2(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String date) {
        // Dates that arrive before dataLoaded is set are dropped, not stored.
        if (!fragment.dataLoaded) return;
        fragment.tvDateStart.setText(date);
        fragment.tvDateEnd.setText(date);
        fragment.startDate = date;
        fragment.endDate = date;
        // The refresh flag and page 1 are set before loadOrders runs, so that call sees a
        // first-page refresh state.
        fragment.isRefreshing = true;
        fragment.currentPage = 1;
        fragment.loadOrders();
    }
}
