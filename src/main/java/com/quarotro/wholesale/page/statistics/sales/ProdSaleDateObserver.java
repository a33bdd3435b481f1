package com.quarotro.wholesale.page.statistics.sales;

import androidx.lifecycle.Observer;

/**
 * Applies one picked date to both ends of the range, giving a single-day query. Ignored until the
 * fragment has loaded.
 */
class ProdSaleDateObserver implements Observer<String> {
    final ProdSaleDetialListFragment fragment;

    ProdSaleDateObserver(ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.fragment = prodSaleDetialListFragment;
    }

    @Override
    public void onChanged(String str) {
        if (this.fragment.isLoad) {
            this.fragment.tvDateStart.setText(str);
            this.fragment.tvDateEnd.setText(str);
            this.fragment.timeStart = str;
            this.fragment.timeEnd = str;
            // Setting refreshing and page 1 first makes requestSaleList fetch the first page.
            this.fragment.isRefresh = true;
            this.fragment.page = 1;
            this.fragment.requestSaleList();
        }
    }
}
