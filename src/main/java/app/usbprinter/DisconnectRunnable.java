/*
 * Runnable that logs an error-level message under BluetoothPort.TAG, then calls onDisconnect on
 * the callback of the read thread's owning BluetoothPort.
 */
package app.usbprinter;

import com.gprinter.utils.LogUtils;

class DisconnectRunnable implements Runnable {

    final BluetoothPort.ReadThread readThread;
    DisconnectRunnable(BluetoothPort.ReadThread readThread) {
        this.readThread = readThread;
    }
    @Override
    public void run() {
        LogUtils.e(BluetoothPort.TAG, "断开连接" );
        readThread.owner.callback.onDisconnect();
    }
}
