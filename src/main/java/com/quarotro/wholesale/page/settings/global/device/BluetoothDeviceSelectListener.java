/*
 * Handles a device picked in PrinterDialog. It first drops any current connection, then stores the
 * device's name and address on the fragment and refuses "MHT-P58D" with a prompt. Every other
 * device gets a Bluetooth PrinterDevices at that address, with a BarcodeConnectionCallback
 * attached, and is passed to BluetoothPrinterManager.connect.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.gprinter.bean.PrinterDevices;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.gprinter.utils.ConnMethod;

class BluetoothDeviceSelectListener implements PrinterDialog.OnDeviceSelectedListener {
    final BarcodePrinterNewFragment fragment;

    BluetoothDeviceSelectListener(BarcodePrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        // The old connection is dropped before the new fields are written, so the fragment never
        // holds the new name alongside the old link.
        fragment.disconnectBluetooth();
        fragment.isConnecting = true;
        fragment.printerAddress = device.getAddress();
        fragment.printerName = device.getName();
        // "MHT-P58D" is refused before any connection attempt, and isConnecting is reset because
        // no callback will follow.
        if ("MHT-P58D".equals(fragment.printerName)) {
            try {
                fragment.showCustomToast(fragment.getString(R.string.please_conect_bar_print));
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
            fragment.isConnecting = false;
            return;
        }
        Log.e("selfe", device.toString());
        PrinterDevices.Build builder = new PrinterDevices.Build();
        builder.setContext(fragment.context);
        builder.setConnMethod(ConnMethod.BLUETOOTH);
        builder.setMacAddress(fragment.printerAddress);
        // The callback gets this listener so it can reach the same fragment whose printerName it
        // later compares.
        builder.setCallbackListener(new BarcodeConnectionCallback(this));
        BluetoothPrinterManager.connect(builder.build());
    }
}
