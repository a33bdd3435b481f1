/*
 * Handles a Bluetooth device picked in PrinterDialog. It calls closeBluetoothPrinter, records the
 * device's MAC and name on the fragment, builds a Bluetooth connection for slot printerIndex and
 * queues a task that opens its port.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;

class BarcodePrinterDeviceSelectListener implements PrinterDialog.OnDeviceSelectedListener {
  final BarcodePrinterFragment fragment;

  BarcodePrinterDeviceSelectListener(BarcodePrinterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDeviceSelected(BluetoothDevice device) {
    fragment.closeBluetoothPrinter();
    // isConnecting stays true until the receiver sees a not-connected, failed or connected state
    // for this slot, or a disconnect from this address.
    fragment. isConnecting= true;
    // printerAddress gets the MAC and printerName gets the name. The receiver saves and shows
    // them.
    fragment. printerAddress= device.getAddress();
    fragment. printerName= device.getName();
    DeviceConnFactoryManager.DeviceConnectionBuilder builder = new DeviceConnFactoryManager.DeviceConnectionBuilder();
    builder.setId(fragment.  printerIndex);
    builder.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
    builder.setMacAddress(device.getAddress());
    // build() runs on the calling thread before the open task is queued.
    builder.build();
    Log.d("", "onActivityResult: 连接蓝牙"+fragment. printerIndex);
    fragment.  threadPool= ThreadPoolManager.getInstance();
    fragment.  threadPool.addTask(new BarcodePrinterBluetoothCloseRunnable(this));
  }
}
