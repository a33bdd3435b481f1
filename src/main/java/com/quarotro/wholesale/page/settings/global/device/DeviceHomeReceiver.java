/*
 * Maps Bluetooth, USB and the app's connection-state broadcasts onto printer status held by
 * DeviceHomeFragment's viewModel. One string switch dispatches on the action. The app's state
 * broadcasts act only on state 1152 and publish a PrinterBean whose flag is true when the
 * addressed shared manager slot is connected with the expected command set, ESC for ticket and TSC
 * for barcode. Bluetooth slots are indexed by fragment.bluetoothIndex, and both USB arrays by
 * fragment.usbIndex. Disconnect and detach events publish offline status and then clear the slot's
 * connection flag, while permission grants and attach events go back to the fragment.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbBarFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;

/**
 * 广播接收器
 */
class DeviceHomeReceiver extends BroadcastReceiver {
    /**
     * Source of the slot indices, the manufacturer and printer names, and the viewModel that
     * receives every status update.
     */
    final DeviceHomeFragment fragment;

    DeviceHomeReceiver(DeviceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Null actions are dropped first because a switch on a null String throws
        // NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_connect_state":
                // A missing extra gives -1, and only 1152 triggers a refresh. The USB state cases
                // below assign this local without redeclaring it, because all cases share one
                // switch scope.
                int state = intent.getIntExtra("state", -1);
                if (state == 1152) {
                    // An empty slot at bluetoothIndex skips the update and keeps the chained calls
                    // below from throwing.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex] != null) {
                        // For example, a slot connected with TSC fails this ESC test and matches
                        // the next one, which publishes BarcodePrinter online; only the matched
                        // type gets a bean.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, true));
                        } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, true));
                        } else {
                            // The slot is disconnected or uses another command set, so both
                            // Bluetooth types are published offline under printerName.
                            fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, false));
                            fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, false));
                        }
                    }
                }
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default of 0 is not STATE_ON, so broadcasts missing the extra, and every
                // other adapter state, are ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (blueState == BluetoothAdapter.STATE_ON) {
                    // Connects the Bluetooth printer again only when the helper returns true for
                    // the fragment's activity.
                    if (BluetoothHelper.getInstance().ensureEnabled(fragment.getActivity())) {
                        fragment.connectBluetoothPrinter();
                    }
                }
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                // No device extra is read; any ACL disconnect updates the slot at bluetoothIndex,
                // and an empty slot is skipped.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex] != null) {
                    // The live connection flag is read before it is cleared below, so a connected
                    // ESC slot marks TicketPrinter offline and a TSC slot marks BarcodePrinter
                    // offline; a slot that was already disconnected marks both.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                        fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, false));
                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                        fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, false));
                    } else {
                        fragment.viewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, false));
                        fragment.viewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, false));
                    }
                    // Cleared after publishing; doing it first would route every disconnect to the
                    // both-offline branch.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].setConnState(false);
                }
                break;
            case "com.android.example.USB_PERMISSION":
                // Serialises permission handling on this receiver instance.
                synchronized (this) {
                    UsbDevice  usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing grant extra reads as false, so only an explicit grant with a
                    // non-null device reaches connectUsbPrinter.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            fragment.connectUsbPrinter(usbDevice);
                        }
                    }
                }
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED: {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Stays empty when the device is null or the API level is below 21, where
                // getManufacturerName does not exist; an empty name matches neither branch, so
                // nothing is updated.
                String name = "";
                if (usbDevice != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        name = usbDevice.getManufacturerName();
                    }
                    // An exact match on the barcode printer's manufacturer string publishes the
                    // USB barcode status offline before clearing the slot's flag; an empty slot
                    // only skips the clearing.
                    if (!TextUtils.isEmpty(name) && name.equals("PrinterBlue")) {
                        fragment.viewModel.setThirdPrinter(new PrinterBean("BarcodePrinterUsb", fragment.printerManufacturer, false));
                        if (DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex] != null) {
                            DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].setConnState(false);
                        }

                    } else if (!TextUtils.isEmpty(name) && (name.equals("Gprinter") || name.equals("GPrinter"))) {
                        fragment.viewModel.setSecondPrinter(new PrinterBean("TicketPrinterUsb", fragment.gprinterManufacturer, false));
                        if (DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex] != null) {
                            DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].setConnState(false);
                        }
                    }
                }
                break;
            }
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                // The attach intent goes to the fragment unchanged; nothing is read from it here.
                fragment.handleUsbPermissionIntent(intent);
                break;
            case "action_connect_state_usb_bar":
                // Same 1152 filter, reusing the state local from the first case.
                state = intent.getIntExtra("state", -1);
                if (state == 1152) {
                    // USB barcode slot: online only when connected with TSC, otherwise offline,
                    // both under printerManufacturer; an empty slot publishes nothing.
                    if (DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex] != null) {
                        if (DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getConnState() && DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            fragment.viewModel.setThirdPrinter(new PrinterBean("BarcodePrinterUsb", fragment.printerManufacturer, true));
                        } else {
                            fragment.viewModel.setThirdPrinter(new PrinterBean("BarcodePrinterUsb", fragment.printerManufacturer, false));
                        }
                    }
                }
                break;
            case "action_connect_state_usb":
                state = intent.getIntExtra("state", -1);
                if (state == 1152) {
                    // USB ticket slot: online only when connected with ESC, otherwise offline,
                    // published through setSecondPrinter under gprinterManufacturer.
                    if (DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex] != null) {
                        if (DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getConnState() && DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            fragment.viewModel.setSecondPrinter(new PrinterBean("TicketPrinterUsb", fragment.gprinterManufacturer, true));
                        } else {
                            fragment.viewModel.setSecondPrinter(new PrinterBean("TicketPrinterUsb", fragment.gprinterManufacturer, false));
                        }
                    }
                }
                break;
        }
    }
}
