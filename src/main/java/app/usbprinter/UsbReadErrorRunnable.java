/*
 * Runnable that reaches the printer through the read thread's owner field and calls that
 * listener's onDisconnect when run.
 */
package app.usbprinter;

/**
 * 读线程出错退出：连接已断开。
 */
class UsbReadErrorRunnable implements Runnable {
    final UsbPrinter.ReadThread readThread;

    UsbReadErrorRunnable(UsbPrinter.ReadThread readThread) {
        this.readThread = readThread;
    }

    @Override
    public void run() {
        readThread.owner.listener.onDisconnect();
    }
}
