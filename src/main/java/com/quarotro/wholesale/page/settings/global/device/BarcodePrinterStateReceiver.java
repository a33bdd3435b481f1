/*
 * Turns connection-state broadcasts into updates of the barcode printer page. For
 * "action_connect_state" the integer state extra picks the branch: 1152 saves the printer and
 * checks the connection manager at printerIndex, while 576 marks the page failed. An ACL
 * disconnect also marks it failed. Failure branches break to the shared tail that shows
 * tvConnection and hides tvPrinterName, whereas success, unknown states and unknown actions return
 * before it.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class BarcodePrinterStateReceiver extends BroadcastReceiver {
    final BarcodePrinterNewFragment fragment;

    BarcodePrinterStateReceiver(BarcodePrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case "action_connect_state":
                // A missing extra gives -1, which matches no case and returns without any change.
                int state = intent.getIntExtra("state", -1);
                int id = intent.getIntExtra("id", -1);

                switch (state) {
                    // The name and address are saved before the command type is checked, so a
                    // non-TSC printer that is then disconnected still has its details stored.
                    case 1152://连接成功
                        /**
                         *缓存当前连接的打印机地址和名称
                         */
                        SharedPreferencesUtil.getSharedPreferences(fragment.context).edit()
                                .putString("printerName", fragment.printerName)
                                .putString("printerAddress", fragment.printerAddress)
                                .apply();

                        fragment.isConnecting = false;
                        // printerIndex is the index into the manager array. When no manager or
                        // port exists there, the page is left unchanged.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex] != null
                                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex].port != null) {
                            // A connected printer that does not use TSC commands gets a prompt,
                            // and disconnectBluetooth() is called. The page keeps its previous
                            // display.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex].getConnState()
                                    && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex].getCurrentPrinterCommand() != PrinterCommand.TSC) {
                                // The prompt asks the user to connect a barcode printer.
                                fragment.showCustomToast("请连接条码打印机");
                                fragment.disconnectBluetooth();
                                // Returning here skips the tail, so the views keep whatever they
                                // showed before.
                                return;
                            }
                            // Reached when the port exists and either the command is TSC or
                            // getConnState() is false; in both cases the page is shown as
                            // connected.
                            fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, true));
                            fragment.tvConnectionStatus.setText("打印机已连接");
                            fragment.tvConnection.setVisibility(View.GONE);
                            fragment.tvPrinterName.setVisibility(View.VISIBLE);
                        }
                        return;
                    // A failed connection clears the flag and the printer, then breaks to the
                    // tail, which shows the connect view.
                    case 576://连接失败
                        fragment.isConnecting = false;
                        fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", "", false));
                        fragment.tvConnectionStatus.setText("连接失败！");
                        break;
                    default:
                        return;
                }
                break;

            // The broadcast's device is not compared with printerAddress, so an ACL disconnect of
            // any device marks this page failed.
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                fragment.isConnecting = false;
                fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", "", false));
                fragment.tvConnectionStatus.setText("连接失败！");
                break;

            default:
                return;
        }
        // Shared tail for the failure branches only.
        fragment.tvConnection.setVisibility(View.VISIBLE);
        fragment.tvPrinterName.setVisibility(View.GONE);
    }
}
