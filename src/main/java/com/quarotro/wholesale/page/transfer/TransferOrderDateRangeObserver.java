/*
 * Takes one date string from LiveData, applies it to both ends of the order date range, and then
 * reloads the orders.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.lifecycle.Observer;

class TransferOrderDateRangeObserver implements Observer<String> {
    final TransferToOrderFragment fragment;

    TransferOrderDateRangeObserver(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onChanged(String dateRange) {
        // Start and end get the same value, so the range covers a single date.
        this.fragment.tvDateStart.setText(dateRange);
        this.fragment.tvDateEnd.setText(dateRange);
        this.fragment.startDate = dateRange;
        this.fragment.endDate = dateRange;
        // resetList and a pageNum of 1 are set before requestOrders, so that call sees the first
        // page and a reset list.
        this.fragment.resetList = true;
        this.fragment.pageNum = 1;
        this.fragment.requestOrders();
    }
}
