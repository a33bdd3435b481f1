/*
 * Turns connection-state broadcasts into updates of the ticket printer page. The
 * "action_connect_state" state extra picks the branch: 288 shows connecting, 144 not connected,
 * 576 failed, and 1152 saves the printer and accepts it only when its command is ESC. An ACL
 * disconnect also marks the page failed. Every branch except success and unknown input breaks to
 * the tail that shows tvConnection and hides tvPrinterName.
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

class TicketPrinterStateReceiver extends BroadcastReceiver {
    final TicketPrinterNewFragment fragment;

    TicketPrinterStateReceiver(TicketPrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case "action_connect_state":
                int state = intent.getIntExtra("state", -1);
                int id = intent.getIntExtra("id", -1);
                switch (state) {
                    // Only the text changes here, but the break still reaches the tail, so the
                    // connect view is shown while connecting.
                    case 288://连接中
                        fragment.tvConnectionStatus.setText("打印机连接中");
                        break;

                    case 144://未连接
                        // Only the "not connected" state is filtered by id. With printerIndex 0
                        // and id 1, the broadcast is ignored and nothing changes.
                        if (fragment.printerIndex != id) return;
                        fragment.isConnecting = false;
                        fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", "", false));
                        fragment.tvConnectionStatus.setText("打印机未连接");
                        break;

                    case 576://连接失败
                        // Unlike 144, a failure is applied whatever the broadcast's id.
                        fragment.isConnecting = false;
                        fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", "", false));
                        fragment.tvConnectionStatus.setText("连接失败！");
                        break;

                    case 1152://连接成功
                        // The flag is cleared and the shared preference keys are written before
                        // the ESC check, so a printer then rejected still has its name and address
                        // saved.
                        fragment.isConnecting = false;
                        //更新打印机名称
                        SharedPreferencesUtil.getSharedPreferences(fragment.context).edit()
                                .putString("printerName", fragment.printerName)
                                .putString("printerAddress", fragment.printerAddress)
                                .apply();

                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex] != null
                                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex].port != null) {
                            // A connected manager whose command is not ESC gets a prompt to
                            // connect a ticket printer, and disconnectPrinter is called. Returning
                            // skips every view change.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex].getConnState()
                                    && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.printerIndex].getCurrentPrinterCommand() != PrinterCommand.ESC) {
                                fragment.showCustomToast("请连接小票打印机");
                                fragment.disconnectPrinter();
                                return;
                            }
                            // Reached when the port exists and either the command is ESC or
                            // getConnState() is false; both show the page as connected.
                            fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, true));
                            fragment.tvConnectionStatus.setText("打印机已连接");
                            fragment.tvConnection.setVisibility(View.GONE);
                            fragment.tvPrinterName.setVisibility(View.VISIBLE);
                        }
                        // When the manager or its port is missing, only the flag and the saved
                        // preferences have changed.
                        return;

                    default:
                        return;
                }
                break;

            // The broadcast's device is not checked against printerAddress, so any device's ACL
            // disconnect marks this page failed.
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                fragment.isConnecting = false;
                fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", "", false));
                fragment.tvConnectionStatus.setText("连接失败！");
                break;

            default:
                return;
        }

        fragment.tvConnection.setVisibility(View.VISIBLE);
        fragment.tvPrinterName.setVisibility(View.GONE);
    }
}
