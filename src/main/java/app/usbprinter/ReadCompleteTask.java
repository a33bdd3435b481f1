/*
 * Runnable that writes a log entry under EthernetPort.TAG, then reports onDisconnect to the
 * listener of the port that owns the given read thread.
 */
package app.usbprinter;

import com.gprinter.utils.LogUtils;

class ReadCompleteTask implements Runnable {
	final EthernetPort.ReadThread receiver;

	ReadCompleteTask (EthernetPort.ReadThread receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run ( ) {
		LogUtils.e (EthernetPort.TAG, "");
		receiver.port.listener.onDisconnect ( );
	}
}
