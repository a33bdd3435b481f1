/*
 * Runnable that, when run, calls onDisconnect on the given BluetoothPort's callback.
 */
package app.usbprinter;

class ConnectTask implements Runnable {


    ConnectTask(BluetoothPort printer) {
        this.printer = printer;
    }

    final BluetoothPort printer;

    @Override
    public void run() {

            printer.callback.onDisconnect();
    }
}
