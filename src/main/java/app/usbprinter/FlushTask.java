/*
 * Runnable that, when run, calls onCheckCommand on the given BluetoothPort's callback.
 */
package app.usbprinter;

class FlushTask implements Runnable {
    FlushTask(BluetoothPort printer) {
        this.printer = printer;
    }

    final BluetoothPort printer;

   @Override
    public void run() {
       printer.callback.onCheckCommand();
    }
}
