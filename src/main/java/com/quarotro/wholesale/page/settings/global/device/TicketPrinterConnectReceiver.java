/*
 * Keeps the ticket printer page in step with connection-state broadcasts, which carry a state code
 * and a device id, and with Bluetooth disconnect events. It follows the same steps as
 * BarcodePrinterConnectReceiver, with three differences: it accepts only the ESC command set, it
 * sets literal status texts instead of string resources, and it clears connecting rather than
 * isConnecting. Cases that break fall to the shared tail. The connected state returns after either
 * rejecting the printer or saving and showing it.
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

/**
 *作用：小票打印机连接状态广播监听
 */
class  TicketPrinterConnectReceiver extends BroadcastReceiver {

    /**
     * 通知更新页面
     */
    final TicketPrinterFragment fragment;

    TicketPrinterConnectReceiver(final TicketPrinterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        // A null action returns early, because switching on a null String throws a
        // NullPointerException.
        if (action == null) {
            return;
        }

        switch (action) {
            case "action_connect_state":

                final int state = intent.getIntExtra("state", -1);
                // Both extras default to -1. A missing state reaches the default case and returns,
                // and a missing id matches only a printerIndex of -1.
                final int deviceId = intent.getIntExtra("id", -1);
                switch (state) {
                    // 未连接
                    case 144:
                        // The not-connected, failed and connected states are filtered by device
                        // id. The connecting state updates this page whichever printer sent it.
                        if (fragment.printerIndex != deviceId) {
                            return;
                        }
                        fragment.connecting= false;
                        // The bean has an empty name and a false flag. The failed and disconnect
                        // paths publish the same one.
                        fragment. viewModel.setPrinter(new PrinterBean("TicketPrinter", "", false));
                        fragment. tvConnectionStatus.setText("打印机未连接");
                        break;
                    // 连接中
                    case 288:
                        // Only the text changes here. connecting keeps its value and the view
                        // model is not updated.
                        fragment.  tvConnectionStatus.setText("打印机连接中");
                        break;
                    // 连接失败
                    case 576:
                        if (fragment.printerIndex != deviceId) {
                            return;
                        }
                        fragment. connecting= false;
                        fragment. viewModel.setPrinter(new PrinterBean("TicketPrinter", "", false));
                        fragment. tvConnectionStatus.setText("连接失败！");
                        break;
                    // 已连接
                    case 1152:
                        if (fragment.printerIndex != deviceId) {
                            return;
                        }
                        // connecting is cleared before the slot check, so it is false even when
                        // the check skips everything else.
                        fragment. connecting= false;
                        // The printer is saved only after the command-set check accepts it.
                        // If the slot or its port is null, only the connecting flag changes and
                        // the views stay as they were.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment. printerIndex] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment. printerIndex].port != null) {
                            //已连接但不是小票打印机指令集
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment. printerIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment. printerIndex].getCurrentPrinterCommand() != PrinterCommand.ESC) {
                                // Rejection writes no preferences, so a previously saved printer
                                // name and address stay as they were.
                                fragment.  showCustomToast("请连接小票打印机");
                                fragment. closeConnection();
                            }else {
                                // These are the same key names the barcode receiver writes.
                                // apply() saves them asynchronously.
                                SharedPreferencesUtil.getSharedPreferences(fragment.context).edit().putString("printerName", fragment.  printerName).putString("printerAddress", fragment. printerAddress).apply();
                                fragment. viewModel.setPrinter(new PrinterBean("TicketPrinter", fragment. printerName, true));
                                fragment. tvConnectionStatus.setText("打印机已连接");
                                // This is the reverse of the shared tail, so this case returns
                                // instead of breaking.
                                fragment. tvConnection.setVisibility(View.GONE);
                                fragment.    tvPrinterName.setVisibility(View.VISIBLE);
                            }
                        }
                        return;
                    default:
                        // Unknown state codes leave the page untouched.
                        return;
                }
                break;
            // Only a disconnect from the device at the ticket printer's address resets this page.
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing device extra returns here, and a null printerAddress never matches
                // because equals(null) is false.
                if (device == null || !device.getAddress().equals(fragment.printerAddress)) {
                    return;
                }
                fragment. connecting=false;
                fragment.  viewModel. setPrinter(new PrinterBean("TicketPrinter", "", false));
                // A disconnect shows the same text as a failed connection.
                fragment.  tvConnectionStatus.setText("连接失败！");
                break;
            default:
                // Other actions leave the page untouched.
                return;
        }
        // Shared tail for the not-connected, connecting, failed and disconnect paths.
        fragment.  tvConnection.setVisibility(View.VISIBLE);
        fragment.    tvPrinterName.setVisibility(View.GONE);
    }
}
