/*
 * Runnable that passes its byte array to onReceive on the callback of the read thread's owning
 * BluetoothPort.
 */
package app.usbprinter;

class WriteRunnable implements Runnable {

    final BluetoothPort.ReadThread readThread;
    final byte[] data;
    WriteRunnable(BluetoothPort.ReadThread readThread, byte[] data) {
        this.readThread = readThread;
        this.data = data;
    }
    @Override
    public void run() {
        readThread.owner.callback.onReceive(data);
    }
}
