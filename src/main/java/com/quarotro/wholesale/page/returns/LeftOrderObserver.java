/*
 * Recalculates the left fragment's order totals on each order change, but only while the fragment
 * is in order-return mode (isReturnTypeNormal).
 */
package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SalesGetOrderEntity;

class LeftOrderObserver implements Observer<SalesGetOrderEntity> {
    final ReturnLeftFragment fragment;

    LeftOrderObserver(ReturnLeftFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onChanged(SalesGetOrderEntity order) {
        if (fragment.isReturnTypeNormal) {
            // The totals are computed from the fragment's own orderData value, not from the
            // argument.
            fragment.calculateOrderTotals(fragment.orderData.getValue());
        }
    }
}
