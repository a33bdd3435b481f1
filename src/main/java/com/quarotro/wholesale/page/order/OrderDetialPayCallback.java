package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;

/**
 * onStart clears isPaying before refreshing, and onProgress refreshes on every tick. Finishing
 * sets pay state 2, and cancelling changes nothing.
 */
class OrderDetialPayCallback implements ProgressCountDownTimer.ProgressTimerListener {
    final OrderDetialDataFragment fragment;

    OrderDetialPayCallback(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }

    public void onStart() {
        this.fragment.isPaying = false;
        this.fragment.refreshPayState();
    }

    public void onFinished() {
        this.fragment.setPayState(2);
    }

    public void onCancel() {
    }

    public void onProgress(long progress) {
        this.fragment.refreshPayState();
    }
}
