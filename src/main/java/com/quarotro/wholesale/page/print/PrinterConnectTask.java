package com.quarotro.wholesale.page.print;

import c.b.a.b_2;

/**
 * Stores the new printer in UsbPrinterManager.printer for every connection method, Bluetooth
 * included.
 */
class PrinterConnectTask implements Runnable {
    final b_2 connectParams;

    PrinterConnectTask(b_2 settings) {
        this.connectParams = settings;
    }

    @Override
    public void run() {
        // 初始化打印机
        if (UsbPrinterManager.printer != null) {
            UsbPrinterManager.printer.closePort();
            try {
                // Waits 2 s before replacing the old printer; an interrupt only shortens the wait.
                Thread.sleep(2000);
            } catch (InterruptedException e) {

            }
        }
        if (connectParams != null) {
            switch (connectParams.d()) {
                case BLUETOOTH:
                    UsbPrinterManager.printer = new c.b.b.j(connectParams);
                    break;
                case SERIALPORT:
                    UsbPrinterManager.printer = new com.gprinter.io.SerialPort(connectParams);
                    break;
                case USB:
                    UsbPrinterManager.printer = new com.gprinter.io.UsbPort(connectParams);
                    break;
                case WIFI:
                    UsbPrinterManager.printer = new c.b.b.u(connectParams);
                    break;
                // An unknown method keeps the old printer and skips e().
                default:
                    return;
            }
            UsbPrinterManager.printer.openPort();
        }

    }
}
