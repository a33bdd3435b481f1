/*
 * Runnable holding one chunk of bytes from a read thread. When run, it passes that same array,
 * uncopied, to the owner listener's onReceive.
 */
package app.usbprinter;

/**
 * 把读线程收到的字节交给回调。
 */
class UsbReceiveRunnable implements Runnable {
    final UsbPrinter.ReadThread readThread;
    final byte[] data;

    UsbReceiveRunnable(UsbPrinter.ReadThread readThread, byte[] data) {
        this.readThread = readThread;
        this.data = data;
    }

    @Override
    public void run() {
        readThread.owner.listener.onReceive(data);
    }
}
