/*
 * Singleton front for three printers: a ticket printer over USB using ESC, a barcode printer over
 * USB using TSC, and a Bluetooth printer whose command language BluetoothConnectListener picks by
 * model name. Each connect builds a PrinterDevices with a listener that reports back through the
 * one shared PrintCallback. setCallback must therefore be called before connecting for events to
 * be seen. Disconnects are routed by PrintType, and the static checks report whether an ESC or TSC
 * printer is connected.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.gprinter.bean.PrinterDevices;

import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

public class PrintManager {
    /**
     * The connect listeners read this field directly; while it is null their events are dropped.
     */
    PrintCallback callback = null;
    static PrintManager instance;

    public static PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    public interface PrintCallback {
        void onConnecting(PrintType printType);

        void onConnected(PrintType printType);

        void onDisconnected(PrintType printType);

        void onFailed(PrintType printType);
    }

    /**
     * The three disconnects run in order inside one try, so instance and callback are cleared only
     * when all three return normally.
     */
    public void disconnectAll() {
        try {
            BluetoothPrinterManager.disconnect();
            BarcodeUsbPrinter.disconnect();
            UsbPrinterManager.disconnect();
            // Clearing instance makes the next getInstance build a fresh manager with no callback.
            instance = null;
            callback = null;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A null device returns without any callback event. TICKET_BLUE, BAR_BLUE and BLUE match no
     * case and do nothing here.
     */
    public void connectUsb(Context context, PrintType type, UsbDevice usbDevice) {
        if (usbDevice == null) {
            return;
        }
        switch (type) {
            case TICKET_USB:
                PrinterDevices.Build builder = new PrinterDevices.Build();
                builder.setContext(context);
                builder.setConnMethod(ConnMethod.USB);
                builder.setUsbDevice(usbDevice);
                builder.setCommand(Command.ESC);
                builder.setCallbackListener(new TicketUsbConnectListener(this));
                PrinterDevices usbPort = builder.build();
                // getInstance creates the holder object; the connect work is done by the static
                // connect call.
                UsbPrinterManager.getInstance();
                UsbPrinterManager.connect(usbPort);
                break;
            case BAR_USB:
                PrinterDevices.Build barBuilder = new PrinterDevices.Build();
                barBuilder.setContext(context);
                barBuilder.setConnMethod(ConnMethod.USB);
                barBuilder.setUsbDevice(usbDevice);
                barBuilder.setCommand(Command.TSC);
                barBuilder.setCallbackListener(new BarUsbConnectListener(this));
                PrinterDevices barUsbPort = barBuilder.build();
                BarcodeUsbPrinter.getInstance();
                BarcodeUsbPrinter.connect(barUsbPort, context);
                break;
        }
    }

    /**
     * deviceName is passed as the MAC address, and no command is set on the builder here.
     */
    public void connectBluetooth(Context context, String deviceName) {
        PrinterDevices.Build builder = new PrinterDevices.Build();
        builder.setContext(context);
        builder.setConnMethod(ConnMethod.BLUETOOTH);
        builder.setMacAddress(deviceName);
        builder.setCallbackListener(new BluetoothConnectListener(this, context));
        PrinterDevices bluetoothPort = builder.build();
        BluetoothPrinterManager.connect(bluetoothPort);

    }

    public void setCallback(PrintCallback callback) {
        this.callback = callback;
    }

    /**
     * TICKET_BLUE and BAR_BLUE match no case and do nothing.
     */
    public void disconnect(PrintType type) {
        switch (type) {
            case BAR_USB:
                BarcodeUsbPrinter.disconnect();
                break;
            case BLUE:
                BluetoothPrinterManager.disconnect();
                break;
            case TICKET_USB:
                UsbPrinterManager.disconnect();
                break;
        }

    }

    // True when neither the Bluetooth nor the barcode USB printer is connected in TSC mode.
    public static boolean isTscDisconnected() {
        return !((BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.TSC)
                || (BarcodeUsbPrinter.getPrinter() != null && BarcodeUsbPrinter.isConnected() && BarcodeUsbPrinter.getCommandType() == Command.TSC));
    }

    // True when neither the Bluetooth nor the ticket USB printer is connected in ESC mode.
    public static boolean isEscDisconnected() {
        return !((BluetoothPrinterManager.getPrinter() != null && BluetoothPrinterManager.isConnected() && BluetoothPrinterManager.getCommandType() == Command.ESC)
                || (UsbPrinterManager.getPrinter() != null && UsbPrinterManager.isConnected() && UsbPrinterManager.getCommandType() == Command.ESC));
    }
}
