/*
 * Keeps the barcode printer page in step with Bluetooth disconnect events and with
 * connection-state broadcasts that carry a state code and a device id. The not-connected, failed
 * and disconnect paths clear isConnecting, publish a disconnected PrinterBean to the view model
 * and set a status text. The connected state either rejects a printer whose command set is not TSC
 * or saves and shows it, and then returns. isConnecting, printerAddress and printerName are set by
 * BarcodePrinterDeviceSelectListener when a device is picked.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class BarcodePrinterConnectReceiver extends BroadcastReceiver {
  final BarcodePrinterFragment fragment;

  BarcodePrinterConnectReceiver(BarcodePrinterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null action returns early, because switching on a null String throws a
    // NullPointerException.
    String action = intent.getAction();
    if (action == null) {
      return;
    }
    switch (action) {
      // Only a disconnect from the device at the barcode printer's MAC resets this page. The MAC
      // is kept in printerAddress (printerName holds the name).
      case BluetoothDevice.ACTION_ACL_DISCONNECTED:
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // A missing device extra returns here. A null printerAddress never matches, because
        // equals(null) is false.
        if (device == null || !device.getAddress().equals(this.fragment. printerAddress)) {
          return;
        }
        this.fragment. isConnecting= false;
        // The bean has an empty name and a false flag, the same one the not-connected and failed
        // states publish.
        this.fragment.  viewModel. setPrinter(new PrinterBean("BarcodePrinter", "", false));
        this.fragment. tvConnectionStatus.setText(this.fragment.getString(R.string.print_connect_fail));
        break;
      case "action_connect_state":
        // Both extras default to -1. A missing state falls to the default case, and a missing id
        // matches only if printerIndex is -1.
        int state = intent.getIntExtra("state", -1);
        int deviceId = intent.getIntExtra("id", -1);
        switch (state) {
          // 未连接
          case 144:
            // The not-connected, failed and connected states are filtered by device id. The
            // connecting state applies whichever printer sent it.
            if (this.fragment.  printerIndex != deviceId) {
              return;
            }
            this.fragment. isConnecting= false;
            this.fragment.  viewModel. setPrinter(new PrinterBean("BarcodePrinter", "", false));
            this.fragment. tvConnectionStatus.setText(this.fragment.getString(R.string.print_no_connect));
            break;
          // 连接中
          case 288:
            // Only the status text changes here. isConnecting keeps its value, and the shared tail
            // still swaps the views.
            this.fragment. tvConnectionStatus.setText(this.fragment.getString(R.string.print_is_connect));
            break;
          // 连接失败
          case 576:
            if (this.fragment.  printerIndex != deviceId) {
              return;
            }
            this.fragment. isConnecting= false;
            this.fragment.  viewModel. setPrinter(new PrinterBean("BarcodePrinter", "", false));
            this.fragment. tvConnectionStatus.setText(this.fragment.getString(R.string.print_connect_fail));
            break;
          // 已连接
          case 1152:
            if (this.fragment.  printerIndex != deviceId) {
              return;
            }
            // The name and MAC are saved only after the command-set check accepts the printer.
            this.fragment.  isConnecting= false;
            // If the slot at printerIndex or its port is null, only isConnecting changes and the
            // views stay as they were.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.fragment. printerIndex] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.fragment. printerIndex].port != null) {
              //判断是否是标签打印机
              if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.fragment. printerIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.fragment. printerIndex].getCurrentPrinterCommand() != PrinterCommand.TSC) {
                // Rejection shows a toast and calls closeBluetoothPrinter without writing
                // preferences, so any earlier saved printer stays.
                this.fragment.  showCustomToast(this.fragment.getString(R.string.please_connect_bar_print));
                this.fragment. closeBluetoothPrinter();
              }else{
                // apply() writes the preferences asynchronously. The ticket receiver writes the
                // same key names.
                SharedPreferencesUtil.getSharedPreferences(this.fragment.context).edit().putString("printerName", this.fragment. printerName).putString("printerAddress", this.fragment. printerAddress).apply();
                this.fragment.  viewModel. setPrinter(new PrinterBean("BarcodePrinter", this.fragment. printerName, true));
                this.fragment. tvConnectionStatus.setText(this.fragment.getString(R.string.print_is_connected));
                // These visibilities are the reverse of the shared tail, which is why this case
                // returns instead of breaking.
                this.fragment. tvConnection.setVisibility(View.GONE);
                this.fragment.    tvPrinterName.setVisibility(View.VISIBLE);
              }
            }
            return;
          default:
            // Unknown state codes, including the -1 default, leave the page untouched.
            return;
        }
        break;
      default:
        return;
    }
    // Shared tail for the disconnect, not-connected, connecting and failed paths.
    this.fragment. tvConnection.setVisibility(View.VISIBLE);
    this.fragment.    tvPrinterName.setVisibility(View.GONE);
  }
}
