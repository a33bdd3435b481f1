/*
 * Applies each new date to both ends of the purchase detail filter and reloads the list from page
 * 1.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.lifecycle.Observer;

class PurchaseDateObserver implements Observer<String> {
    final PurchaseDetialListFragment fragment;
    PurchaseDateObserver(PurchaseDetialListFragment fragment) { this.fragment = fragment; }


        @Override
        public void onChanged(String date) {
            // Dates that arrive before the fragment has loaded its data are dropped, not kept for
            // later.
            if (!fragment.dataLoaded) return;
            fragment.tvDateStart.setText(date);
            fragment.tvDateEnd.setText(date);
            fragment.startDate = date;
            fragment.endDate = date;
            fragment.isRefreshing = true;
            fragment.pageNum = 1;
            fragment.requestPurchaseList();
        }


}
