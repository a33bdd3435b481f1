/*
 * Opens the Bluetooth port of the barcode printer slot chosen through the device select listener.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;

class BarcodePrinterBluetoothCloseRunnable implements Runnable {
  final BarcodePrinterDeviceSelectListener listener;

  BarcodePrinterBluetoothCloseRunnable(BarcodePrinterDeviceSelectListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // printerIndex is read when the task runs, not when the task is created.
    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[listener.fragment.printerIndex].openPort();
  }
}
