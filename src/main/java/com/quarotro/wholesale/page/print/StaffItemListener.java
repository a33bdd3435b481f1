/*
 * Swaps the printer port kept in BluetoothPrinterManager. The two-second sleep blocks the thread
 * that runs it.
 */
package com.quarotro.wholesale.page.print;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.BluetoothPort;

/**
 * 蓝牙打印机的连接任务：先关掉 BluetoothPrinterManager 里旧的打印机（等 2 秒），
 * 再用新参数建蓝牙端口存入 BluetoothPrinterManager.printer 并打开。结果经参数里的回调通知。
 */
class StaffItemListener implements Runnable {
    final PrinterDevices settings;

    StaffItemListener(PrinterDevices settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        if (BluetoothPrinterManager.printer != null) {
            BluetoothPrinterManager.printer.closePort();
            try {
                // An interrupt only cuts the wait short, and the new port is still opened.
                Thread.sleep(2000);
            } catch (InterruptedException e) {

            }
        }
        // With null settings the old port is closed, but printer still refers to it.
        if (settings != null) {
            BluetoothPrinterManager.printer = new BluetoothPort(settings);
            BluetoothPrinterManager.printer.openPort();
        }
    }
}
