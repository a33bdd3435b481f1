/*
 * RxJava observer of a Long tick stream that reports to DeviceHomeFragment on each tick which
 * printers are connected. It also hands the subscription to the fragment.
 */
package com.quarotro.wholesale.page.settings.global.device;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeviceHomeRefreshObserver implements Observer<Long> {
    final DeviceHomeFragment homeFragment;

    DeviceHomeRefreshObserver(DeviceHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The fragment holds this handle so it can end the subscription.
        homeFragment.disposable = d;
    }

    @Override
    public void onNext(Long tick) {
        DeviceHomeFragment f = homeFragment;
        // The tick value itself is ignored, and when neither printer is connected no update is
        // sent.
        if (f.barcodeConnected || f.ticketConnected) {
            // 3 when both printers are connected, 1 for the ticket printer only, 2 for the barcode printer only
            int printerKind;
            if (f.barcodeConnected && f.ticketConnected) {
                printerKind = 3;
            } else {
                printerKind = f.ticketConnected ? 1 : 2;
            }
            f.onStateChanged(printerKind);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
