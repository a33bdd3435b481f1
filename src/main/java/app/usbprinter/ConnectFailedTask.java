/*
 * Runnable that, when run, reports onDisconnect to the given EthernetPort's listener.
 */
package app.usbprinter;

class ConnectFailedTask implements Runnable {
	final EthernetPort printer;

	ConnectFailedTask (EthernetPort printer) {
		this.printer = printer;
	}

	@Override
	public void run ( ) {
		printer.listener.onDisconnect ( );
	}
}
