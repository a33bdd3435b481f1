/*
 * Receives the Boolean result of a location permission request for the barcode printer page. True
 * opens the printer dialog; false shows a toast saying Bluetooth search is impossible without
 * location permission.
 */
package com.quarotro.wholesale.page.settings.global.device;

import io.reactivex.functions.Consumer;

class LocationPermissionConsumer implements Consumer<Boolean> {
    final BarcodePrinterNewFragment fragment;

    LocationPermissionConsumer(BarcodePrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            fragment.showPrinterDialog();
        } else {
            fragment.showCustomToast("缺少定位权限将无法搜索蓝牙");
        }
    }
}
