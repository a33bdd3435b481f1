/*
 * Narrows the order list to one day whenever the observed date changes. Both date labels and
 * startDate/endDate take the same value, and the list reloads from the first page.
 */
package com.quarotro.wholesale.page.order;

import androidx.lifecycle.Observer;

class OrderDetialDateObserver implements Observer<String> {
    final OrderDetialListFragment fragment;

    OrderDetialDateObserver(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }

    @Override
    public void onChanged(String date) {
        // Changes that arrive before dataLoaded is set are ignored, so they cause no reload.
        if (this.fragment.dataLoaded) {
            this.fragment.tvDateStart.setText(date);
            this.fragment.tvDateEnd.setText(date);
            this.fragment.startDate = date;
            this.fragment.endDate = date;
            // refreshPending and pageNumber are set before loadOrderPage runs, so the load starts
            // again at page 1.
            this.fragment.refreshPending = true;
            this.fragment.pageNumber = 1;
            this.fragment.loadOrderPage();
        }
    }
}
