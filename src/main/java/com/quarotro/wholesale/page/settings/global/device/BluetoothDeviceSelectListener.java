package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import c.b.a.b_2;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.page.print.BluetoothPrinterManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;
import com.gprinter.utils.ConnMethod;

/**
 * Starts a Bluetooth connection for the device picked in the printer dialog, unless the name is
 * turned away below.
 */
class BluetoothDeviceSelectListener implements PrinterDialog.OnDeviceSelectedListener {
    final BarcodePrinterNewFragment fragment;

    BluetoothDeviceSelectListener(BarcodePrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        fragment.sendBluetoothPrint();
        fragment.isConnecting = true;
        fragment.printerAddress = device.getAddress();
        fragment.printerName = device.getName();
        // A device with this name gets a prompt to connect a barcode printer instead. No
        // connection is tried, and the flag is cleared again.
        if (fragment.printerName.equals("MHT-P58D")) {
            try {
                fragment.showCustomToast(fragment.getString(R.string.please_conect_bar_print));
            } catch (Exception e) {
                CrashHandler.getInstance().recordException(e);
            }
            fragment.isConnecting = false;
            return;
        }
        Log.e("selfe", device.toString());
        // The callback reads the name and address back from the fragment, so both must be set
        // above before connecting.
        b_2.a_2 builder = new b_2.a_2();
        builder.a(fragment.context);
        builder.a(ConnMethod.BLUETOOTH);
        builder.a(fragment.printerAddress);
        builder.a(new BarcodeConnectionCallback(this));
        BluetoothPrinterManager.connect(builder.a());
    }
}
