/*
 * Connects the scan-pay countdown timer to the sale fragment. The order status is polled when the
 * timer starts and again on every progress tick. When the timer runs out, the fragment is told to
 * mark the scan payment with status 9.
 */
package com.quarotro.wholesale.page.sale;

class SaleAccountCountdownListener implements ProgressCountDownTimer.ProgressTimerListener {
    SaleAccountCountdownListener(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // orderQuerying is cleared before the first status check so that this check starts from a
        // reset flag.
        fragment.orderQuerying = false;
        fragment.checkOrderStatus();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinished() {
        fragment.updateScanPayStatus(9);
    }

    @Override
    public void onProgress(long millis) {
        fragment.checkOrderStatus();
    }

    final SaleAccountFragment fragment;
}
