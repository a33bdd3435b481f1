/*
 * Takes each new date string as both start and end of the sale list's range, shows it on both date
 * views and reloads the list from page one.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.lifecycle.Observer;

class DateChangeObserver implements Observer<String> {
    final ProdSaleListFragment fragment;

    DateChangeObserver(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String date) {
        // Changes that arrive while dataLoaded is false are dropped, not kept for later.
        if (fragment.dataLoaded) {
            fragment.tvDateStart.setText(date);
            fragment.tvDateEnd.setText(date);
            fragment.startDate = date;
            fragment.endDate = date;
            fragment.refreshFlag = true;
            fragment.pageNo = 1;
            fragment.loadSaleList();
        }
    }
}
