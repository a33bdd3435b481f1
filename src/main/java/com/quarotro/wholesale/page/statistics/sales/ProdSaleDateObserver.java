/*
 * Receives a single observed date and applies it as both the start and end of the product-sale
 * detail range, then reloads the list from page 1.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.lifecycle.Observer;

class ProdSaleDateObserver implements Observer<String> {
    final ProdSaleDetialListFragment fragment;

    ProdSaleDateObserver(ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.fragment = prodSaleDetialListFragment;
    }

    @Override
    public void onChanged(String date) {
        // Values that arrive while isLoad is false are dropped; no range is changed and no request
        // is made.
        if (this.fragment.isLoad) {
            this.fragment.tvDateStart.setText(date);
            this.fragment.tvDateEnd.setText(date);
            this.fragment.timeStart = date;
            this.fragment.timeEnd = date;
            // isRefresh and page = 1 are set before requestSaleList so that the request starts
            // over at the first page.
            this.fragment.isRefresh = true;
            this.fragment.page = 1;
            this.fragment.requestSaleList();
        }
    }
}
