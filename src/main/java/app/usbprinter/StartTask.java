/*
 * Runnable that, when run, calls onDisconnect on the given BluetoothPort's callback.
 */
package app.usbprinter;

class StartTask implements Runnable {

    final BluetoothPort printer;

    StartTask(BluetoothPort printer) {
        this.printer=printer;
    }

    @Override
    public void run() {
        printer.callback.onDisconnect();

    }
}
