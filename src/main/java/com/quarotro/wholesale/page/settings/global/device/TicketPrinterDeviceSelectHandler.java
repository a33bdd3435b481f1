/*
 * Handles a Bluetooth device picked in PrinterDialog. It closes the fragment's current connection,
 * marks the fragment as connecting and stores the device's name and address. It then builds a
 * Bluetooth connection for that address in slot printerIndex and queues ConnectTask on the shared
 * pool to open the port.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.settings.dialog.PrinterDialog;

class TicketPrinterDeviceSelectHandler implements PrinterDialog.OnDeviceSelectedListener {
    final TicketPrinterFragment fragment;

    TicketPrinterDeviceSelectHandler(TicketPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        // Runs before the builder, so the earlier connection is closed before a new one is set up.
        fragment.closeConnection();
        fragment.connecting = true;
        fragment.printerName = device.getName();
        fragment.printerAddress = device.getAddress();
        DeviceConnFactoryManager.DeviceConnectionBuilder builder = new DeviceConnFactoryManager.DeviceConnectionBuilder();
        builder.setId(fragment.printerIndex);
        builder.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
        builder.setMacAddress(device.getAddress());
        builder.build();
        Log.d("", "onActivityResult: 连接蓝牙" + fragment.printerIndex);
        fragment.threadPool = ThreadPoolManager.getInstance();
        // ConnectTask reads printerIndex only when it runs on the pool, not at this point.
        fragment.threadPool.addTask(new ConnectTask(this));
    }
}
