/*
 * Listener on a progress countdown timer that polls the order's payment status while the timer
 * runs and stops the polling when it finishes.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;

class OrderDetailCountdownCallback implements ProgressCountDownTimer.ProgressTimerListener {

    final OrderDetialFragment fragment;

    OrderDetailCountdownCallback(OrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinished() {
        fragment.stopQueryTimer(2);
    }

    @Override
    public void onStart() {
        // The flag is cleared before the first query so each timer run starts in a not-requesting
        // state.
        fragment.requesting = false;
        fragment.queryOrderStatus();
    }

    @Override
    public void onProgress(long progress) {
        // Every progress tick sends another status query; the progress value itself is ignored.
        fragment.queryOrderStatus();
    }
}
