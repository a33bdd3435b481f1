/*
 * Runnable that reports a failed connection by calling onFailure on the printer's listener, which
 * is read when it runs, not when it is built.
 */
package app.usbprinter;

/**
 * 连接失败（打不开设备，或打印机不回应状态查询）。
 */
class CashFocusListener implements Runnable {
    final UsbPrinter printer;

    CashFocusListener(UsbPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        printer.listener.onFailure();
    }
}
