/*
 * Writes raw bytes to the port held by BarcodeUsbPrinter; it keeps no port of its own, so a
 * BarcodeUsbPrinter connect must have opened one first.
 */
package com.quarotro.wholesale.page.print;

import com.quarotro.wholesale.dialog.CrashHandler;

import java.io.IOException;

/**
 * HC11 一体机内置的标签打印机：数据经 BarcodeUsbPrinter 的 USB 端口写出，写失败只记录。
 */
public class HcPrinterManager {
    private static HcPrinterManager instance;

    public static HcPrinterManager getInstance() {
        if (instance == null) {
            instance = new HcPrinterManager();
        }
        return instance;
    }

    public void sendData(byte[] data) {
        // With no connected port the data is dropped without any record.
        if (!BarcodeUsbPrinter.isConnected()) {
            return;
        }
        try {
            boolean ok = BarcodeUsbPrinter.getPrinter().writeDataImmediately(data);
            // Both a true and a false result are recorded; a failed write is not retried.
            CrashHandler.getInstance().recordPrinterMessage("PrinterHc writeDataImmediately = " + ok);
        } catch (IOException e) {
            e.printStackTrace();
            CrashHandler.getInstance().recordException(e);
        }
    }
}
