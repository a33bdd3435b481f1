/*
 * Runnable that, when run, calls onFailure on the given BluetoothPort's callback.
 */
package app.usbprinter;

class DisconnectTask implements Runnable {


    DisconnectTask(BluetoothPort printer) {
        this.printer = printer;
    }

    final BluetoothPort printer;



    @Override
    public void run() {

        printer.callback.onFailure();
    }
}
