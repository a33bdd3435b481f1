/*
 * Runnable that calls the printer listener's onSuccess with printer.config, both read at the
 * moment it runs.
 */
package app.usbprinter;

/**
 * 指令类型确定后通知连接成功，带上连接参数。
 */
class SaoFocusListener implements Runnable {
    final UsbPrinter printer;

    SaoFocusListener(UsbPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        printer.listener.onSuccess(printer.config);
    }
}
