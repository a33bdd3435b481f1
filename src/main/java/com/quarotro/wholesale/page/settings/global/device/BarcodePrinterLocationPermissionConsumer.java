/*
 * RxJava consumer of a location permission result that opens the printer selection dialog or shows
 * a toast.
 */
package com.quarotro.wholesale.page.settings.global.device;

import io.reactivex.functions.Consumer;

class BarcodePrinterLocationPermissionConsumer implements Consumer<Boolean> {
  final BarcodePrinterFragment fragment;

  BarcodePrinterLocationPermissionConsumer(BarcodePrinterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    // A null Boolean would throw a NullPointerException on unboxing.
    if (granted) {
      fragment.showPrinterSelectDialog();
    } else {
      fragment.showCustomToast("缺少定位权限将无法搜索蓝牙");
    }
  }
}
