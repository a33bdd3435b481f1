/*
 * Handles the device chosen in the ticket printer picker: it drops any current connection, records
 * the device's name and address on the fragment, and starts a Bluetooth connection whose result
 * arrives in TicketPrinterConnectCallback.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;

import com.gprinter.bean.PrinterDevices;

import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.gprinter.utils.ConnMethod;

class TicketPrinterDeviceSelectListener implements PrinterDialog.OnDeviceSelectedListener {
  final TicketPrinterNewFragment fragment;

  TicketPrinterDeviceSelectListener(TicketPrinterNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDeviceSelected(BluetoothDevice bluetoothDevice) {
    // Runs first so the new attempt never overlaps an old connection; the fragment is then marked
    // as connecting.
    fragment.disconnectPrinter();
    fragment.isConnecting = true;
    fragment.printerName = bluetoothDevice.getName();
    fragment.printerAddress = bluetoothDevice.getAddress();
    // These two model names are refused before any connection is tried, with a toast and
    // isConnecting reset to false.
    if (!"MHT-L58G".equals(fragment.printerName) && !"XP-T202UA".equals(fragment.printerName)) {
      PrinterDevices.Build builder = new PrinterDevices.Build();
      builder.setContext(this.fragment.context);
      builder.setConnMethod(ConnMethod.BLUETOOTH);
      builder.setMacAddress(this.fragment.printerAddress);
      builder.setCallbackListener(new TicketPrinterConnectCallback(this));
      BluetoothPrinterManager.connect(builder.build());
    } else {
      this.fragment.showCustomToast("请连接小票打印机");
      this.fragment.isConnecting = false;
    }
  }
}
