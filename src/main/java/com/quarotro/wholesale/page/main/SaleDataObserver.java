/*
 * Observer that records each new sale summary on the shift fragment and then displays it, logging
 * any exception.
 */
package com.quarotro.wholesale.page.main;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SaleDataBean;

 class SaleDataObserver implements Observer<SaleDataBean> {
     final ChangeShiftsFragment fragment;
     SaleDataObserver(ChangeShiftsFragment fragment) {
         this.fragment = fragment;
     }

     @Override
    public void onChanged(SaleDataBean saleDataBean) {
        try {
            // Stored before display, so PrintSaleDataTask still gets this summary if showShiftData
            // throws.
            fragment.currentSaleData = saleDataBean;
            fragment.showShiftData(saleDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
