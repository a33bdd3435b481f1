/*
 * Runnable that, when run, calls onConnecting on the given BluetoothPort's callback.
 */
package app.usbprinter;

class CloseTask implements Runnable {

    CloseTask(BluetoothPort printer) {
        this.printer = printer;
    }

    final BluetoothPort printer;

    @Override
    public void run() {
        printer.callback.onConnecting();
    }
}
