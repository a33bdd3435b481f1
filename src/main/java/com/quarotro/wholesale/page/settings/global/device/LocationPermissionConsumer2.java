/*
 * Receives the result of a location permission request. If granted, it opens the fragment's
 * printer dialog; if not, it shows a toast saying Bluetooth search cannot work without location
 * permission.
 */
package com.quarotro.wholesale.page.settings.global.device;

import io.reactivex.functions.Consumer;

class LocationPermissionConsumer2 implements Consumer<Boolean> {
    final TicketPrinterFragment fragment;

    LocationPermissionConsumer2(TicketPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // Auto-unboxing means a null result would throw NullPointerException here.
        if (granted) {
            fragment.showPrinterDialog();
        } else {
            fragment.showCustomToast("缺少定位权限将无法搜索蓝牙");
        }
    }
}
