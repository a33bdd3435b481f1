/*
 * Applies one picked date as both the start and the end of the order filter and shows it in both
 * date views, then requests the orders again.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.lifecycle.Observer;

/** 日期范围选择 观察者 */
class DateRangeObserver implements Observer<String> {
    final PurchcseOrderFragment fragment;

    DateRangeObserver(PurchcseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String selectDate) {
        fragment.tvDateStart.setText(selectDate);
        fragment.tvDateEnd.setText(selectDate);
        fragment.startDate = selectDate;
        fragment.endDate = selectDate;
        // Both values are set before requestPurchaseOrders runs, so that request sees the reload
        // flag and asks for page 1.
        fragment.needReload = true;
        fragment.pageNum = 1;
        fragment.requestPurchaseOrders();
    }
}
