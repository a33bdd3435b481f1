/*
 * Runnable that passes printer.config to the listener's onSuccess; both are read when it runs, not
 * when it is built.
 */
package app.usbprinter;

/**
 * 已给定指令类型时，打开端口后直接通知连接成功。
 */
class RechargeResultListener implements Runnable {
    final UsbPrinter printer;

    RechargeResultListener(UsbPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        printer.listener.onSuccess(printer.config);
    }
}
