/*
 * Opens the port of the USB barcode printer slot at the fragment's usbPrinterIndex, which is read
 * when the task runs.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnUsbBarFactoryManager;

class BarcodePrinterUsbCloseRunnable implements Runnable {
  final BarcodePrinterFragment fragment;

  BarcodePrinterUsbCloseRunnable(BarcodePrinterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbPrinterIndex].openPort();
  }
}
