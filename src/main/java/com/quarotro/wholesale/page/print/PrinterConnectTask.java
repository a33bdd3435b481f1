/*
 * Connect job run on PrintTaskDispatcher's pool that replaces UsbPrinterManager's static port. It
 * closes any existing port, waits two seconds, then builds the port class that matches the
 * requested connection method and opens it.
 */
package com.quarotro.wholesale.page.print;

import com.gprinter.bean.PrinterDevices;

class PrinterConnectTask implements Runnable {
    final PrinterDevices connectParams;

    PrinterConnectTask(PrinterDevices settings) {
        this.connectParams = settings;
    }

    @Override
    public void run() {
        // 初始化打印机
        if (UsbPrinterManager.printer != null) {
            // The old port is closed before the field is replaced; an interrupt during the wait
            // only ends the wait early, and the connect goes on.
            UsbPrinterManager.printer.closePort();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {

            }
        }
        // With null settings, the old port is still closed, but printer keeps referring to it.
        if (connectParams != null) {
            switch (connectParams.getConnMethod()) {
                case BLUETOOTH:
                    UsbPrinterManager.printer = new com.gprinter.io.BluetoothPort(connectParams);
                    break;
                case SERIALPORT:
                    UsbPrinterManager.printer = new com.gprinter.io.SerialPort(connectParams);
                    break;
                case USB:
                    UsbPrinterManager.printer = new com.gprinter.io.UsbPort(connectParams);
                    break;
                case WIFI:
                    UsbPrinterManager.printer = new com.gprinter.io.EthernetPort(connectParams);
                    break;
                // An unknown method keeps the old printer and skips openPort().
                default:
                    return;
            }
            UsbPrinterManager.printer.openPort();
        }

    }
}
