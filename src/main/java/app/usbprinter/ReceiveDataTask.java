/*
 * Runnable that hands the stored byte array to onReceive on the listener of the port that owns the
 * given read thread.
 */
package app.usbprinter;

class ReceiveDataTask implements Runnable {
	final EthernetPort.ReadThread owner;

	final byte[] data;

	ReceiveDataTask (EthernetPort.ReadThread owner, byte[] buffer) {
		this.owner = owner;
		this.data = buffer;
	}

	@Override
	public void run ( ) {
		owner.port.listener.onReceive (data);
	}
}
