/*
 * Prints the given records as labels using the fragment's current layoutValues, after logging each
 * layout value. A connected USB barcode printer takes priority; otherwise a connected Bluetooth
 * TSC printer is used; with neither, nothing prints. Any exception is logged and not rethrown.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.os.Build;
import android.util.Log;

import com.quarotro.wholesale.page.print.BarcodeUsbPrinter;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.settings.bill.mhttemplate.LabelPrinter;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.util.List;

class LabelImpositionSelfPrintTask implements Runnable {
  final List list;

  final LabelImpositionSelfFragment fragment;

  LabelImpositionSelfPrintTask(LabelImpositionSelfFragment fragment, List list) {
    this.fragment = fragment;
    this.list = list;
  }

  @Override
  public void run() {
    for (String st : fragment.layoutValues) {
      Log.e("ThreadPool", st);
    }
    try {
      if (BarcodeUsbPrinter.isConnected()) {
        String deviceName = null;
        // getManufacturerName needs API 21, so on older devices deviceName stays null and
        // printRecords receives null as the printer name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          BarcodeUsbPrinter.prepare();
          deviceName = BarcodeUsbPrinter.getInstance().getConnection().getUsbDevice().getManufacturerName();
        }
        LabelPrinter.printRecords(deviceName, list, fragment.context, fragment.baseActivity, fragment.layoutValues);
      } else if (BluetoothPrinterManager.isTscConnected()) {
        // For Bluetooth, the name comes from the saved "printerName" preference and defaults to an
        // empty string.
        String name = SharedPreferencesUtil.getSharedPreferences(fragment.context).getString("printerName", "");
        LabelPrinter.printRecords(name, list, fragment.context, fragment.baseActivity, fragment.layoutValues);
      }
    } catch (Exception e) {
      Log.e("printBarCode", e.toString());
    }
  }
}
