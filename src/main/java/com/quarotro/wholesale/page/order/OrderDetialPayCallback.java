package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;

/**
 * onStart clears isQuerying before the first status query, and onProgress queries on every
 * tick. Finishing sets pay state 2 (the query stops, the dialog closes); cancelling changes
 * nothing.
 */
class OrderDetialPayCallback implements ProgressCountDownTimer.ProgressTimerListener {
    final OrderDetialDataFragment fragment;

    OrderDetialPayCallback(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }

    public void onStart() {
        this.fragment.isQuerying = false;
        this.fragment.queryOrderStatus();
    }

    public void onFinished() {
        this.fragment.setPayState(2);
    }

    public void onCancel() {
    }

    public void onProgress(long progress) {
        this.fragment.queryOrderStatus();
    }
}
