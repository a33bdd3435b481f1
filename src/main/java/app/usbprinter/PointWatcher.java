/*
 * Runnable that calls onConnecting on the printer's listener, read when it runs.
 */
package app.usbprinter;

/**
 * 开始连接。
 */
class PointWatcher implements Runnable {
    final UsbPrinter printer;

    PointWatcher(UsbPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        printer.listener.onConnecting();
    }
}
