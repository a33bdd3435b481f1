/*
 * Turns system Bluetooth and USB broadcasts, plus the app's own connection-state broadcasts, into
 * printer status updates on the fragment's printerViewModel. A single string switch dispatches on
 * the intent action. The app's state cases act only on the value 1152: they read the addressed
 * shared manager slot and publish a PrinterBean whose flag is true only when that slot is
 * connected with the expected command set, ESC for ticket and TSC for barcode. Granted USB
 * permissions and newly attached devices go back to the fragment to connect.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbBarFactoryManager;
import com.quarotro.wholesale.page.print.DeviceConnUsbFactoryManager;
import com.quarotro.wholesale.page.print.PrinterCommand;

/**
 * 广播接收器
 */
class DeviceHomeNewReceiver extends BroadcastReceiver {
    /**
     * Fragment whose indices, display names, isBarcodePrinter flag and printerViewModel the
     * branches below read or update.
     */
    final DeviceHomeNewFragment fragment;

    DeviceHomeNewReceiver(DeviceHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same routing as DeviceHomeReceiver, except Bluetooth managers are indexed by
     * fragment.bluetoothIndex and USB managers by fragment.usbIndex.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action cannot match any case, and a switch on a null String throws
        // NullPointerException, so these intents are dropped here.
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_connect_state":
                // A missing extra yields -1, which fails the 1152 test, so incomplete broadcasts
                // change nothing. The USB cases below reuse this local without redeclaring it,
                // because all cases share one switch scope.
                int state = intent.getIntExtra("state", -1);
                if (state == 1152) {
                    // Slot fragment.bluetoothIndex can be empty. Without this check the chained
                    // calls below would throw.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex] != null) {
                        // Connected with ESC puts TicketPrinter online, and connected with TSC
                        // puts BarcodePrinter online; either way only the matched type gets a
                        // bean.
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            fragment.printerViewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, true));
                        } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            fragment.printerViewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, true));
                        } else {
                            // Reached when the slot is disconnected or uses another command set;
                            // because the type cannot be told apart, both Bluetooth types are
                            // published offline under printerName.
                            fragment.printerViewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, false));
                            fragment.printerViewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, false));
                        }
                    }
                }
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default of 0 is not STATE_ON, so broadcasts missing the extra are ignored,
                // and so is every other adapter transition.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (blueState == BluetoothAdapter.STATE_ON) {
                    // Reconnects only when the helper returns true for the fragment's activity.
                    if (BluetoothHelper.getInstance().ensureEnabled(fragment.getActivity())) {
                        fragment.reconnectBluetooth();
                    }
                }
                break;
            case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                // The device extra is not read here; any ACL disconnect updates the slot at
                // bluetoothIndex, and an empty slot is skipped.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex] != null) {
                    // The live connection flag is read before it is cleared below, so a connected
                    // ESC slot marks TicketPrinter offline and a TSC slot marks BarcodePrinter
                    // offline; a slot that was already disconnected marks both.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                        fragment.printerViewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, false));
                    } else if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getConnState() && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                        fragment.printerViewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, false));
                    } else {
                        fragment.printerViewModel.setPrinter(new PrinterBean("TicketPrinter", fragment.printerName, false));
                        fragment.printerViewModel.setPrinter(new PrinterBean("BarcodePrinter", fragment.printerName, false));
                    }
                    // Cleared after the status is published; doing it first would send every
                    // disconnect to the both-offline branch.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].setConnState(false);
                }
                break;
            case "com.android.example.USB_PERMISSION":
                // Serialises permission handling on this receiver instance.
                synchronized (this) {
                    UsbDevice  usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing grant extra reads as false, and a null device is skipped, so the
                    // fragment only ever receives a granted, non-null device.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            // The fragment's isBarcodePrinter flag picks the barcode or the ticket
                            // USB connect path for the granted device.
                            if (fragment.isBarcodePrinter) {
                                fragment.connectBarcodeUsb(usbDevice);
                            } else {
                                fragment.connectTicketUsb(usbDevice);
                            }
                        }
                    }
                }
                break;
            case UsbManager.ACTION_USB_DEVICE_DETACHED:
                break;
            case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                // The attach intent is passed on unchanged; nothing is read from it here.
                fragment.handleUsbIntent(intent);
                break;
            case "action_connect_state_usb_bar":
                // Reuses the state local from the first case, with the same 1152 filter.
                state = intent.getIntExtra("state", -1);
                if (state == 1152) {
                    // The USB barcode slot counts as online only when it is connected with TSC.
                    // Any other combination publishes it offline under barcodeManufacturerName,
                    // and an empty slot publishes nothing.
                    if (DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex] != null) {
                        if (DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getConnState() && DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getCurrentPrinterCommand() == PrinterCommand.TSC) {
                            fragment.printerViewModel.setThirdPrinter(new PrinterBean("BarcodePrinterUsb", fragment.barcodeManufacturerName, true));
                        } else {
                            fragment.printerViewModel.setThirdPrinter(new PrinterBean("BarcodePrinterUsb", fragment.barcodeManufacturerName, false));
                        }
                    }
                }
                break;
            case "action_connect_state_usb":
                state = intent.getIntExtra("state", -1);
                if (state == 1152) {
                    // Same pattern for the USB ticket slot: online only when connected with ESC,
                    // reported through setSecondPrinter under ticketManufacturerName; an empty
                    // slot publishes nothing.
                    if (DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex] != null) {
                        if (DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getConnState() && DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[fragment.usbIndex].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                            fragment.printerViewModel.setSecondPrinter(new PrinterBean("TicketPrinterUsb", fragment.ticketManufacturerName, true));
                        } else {
                            fragment.printerViewModel.setSecondPrinter(new PrinterBean("TicketPrinterUsb", fragment.ticketManufacturerName, false));
                        }
                    }
                }
                break;
        }
    }
}
