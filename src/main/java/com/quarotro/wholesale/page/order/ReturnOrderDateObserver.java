/*
 * Observer that, when a date string arrives, sets both the start and end of the return order list
 * to it and reloads the list from page one.
 */
package com.quarotro.wholesale.page.order;

import androidx.lifecycle.Observer;

class ReturnOrderDateObserver implements Observer<String> {

    final ReturnOrderListFragment fragment;

    ReturnOrderDateObserver(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String today) {
        fragment.tvDateStart.setText(today);
        fragment.tvDateEnd.setText(today);
        fragment.dateStart = today;
        fragment.dateEnd = today;
        // isRefresh and currentPage 1 are set before searchOrders so the search starts again from
        // a fresh first page.
        fragment.isRefresh = true;
        fragment.currentPage = 1;
        fragment.searchOrders();
    }
}
