/*
 * Runnable that, when run, calls onSuccess with the port's settings on the given BluetoothPort's
 * callback.
 */
package app.usbprinter;

class WriteTask implements Runnable {

    WriteTask(BluetoothPort printer) {
        this.printer=printer;
    }

    final BluetoothPort printer;

    @Override
    public void run() {

        printer.callback.onSuccess(printer.settings);
    }
}
