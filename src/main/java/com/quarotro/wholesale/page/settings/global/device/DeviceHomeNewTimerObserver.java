/*
 * Receives timer ticks and, on every tick where at least one printer is connected, reports a
 * combined status code to the fragment. It stores its subscription in fragment.disposable.
 */
package com.quarotro.wholesale.page.settings.global.device;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeviceHomeNewTimerObserver implements Observer<Long> {
    final DeviceHomeNewFragment fragment;

    DeviceHomeNewTimerObserver(DeviceHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the fragment, so the timer subscription can be disposed from there.
        fragment.disposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        if (fragment.barcodeConnected || fragment.ticketConnected) {
            // 3 means both are connected, 1 ticket only and 2 barcode only; for example,
            // ticketConnected true with barcodeConnected false gives 1, and both false sends no
            // report.
            fragment.reportPrinterStatus(fragment.barcodeConnected && fragment.ticketConnected ? 3 : (fragment.ticketConnected ? 1 : 2));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
