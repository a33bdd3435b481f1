/*
 * Runnable that, when run, reports onConnecting to the given EthernetPort's listener.
 */
package app.usbprinter;

class DisconnectTask2 implements Runnable {
	final EthernetPort printer;

	DisconnectTask2 (EthernetPort printer) {
		this.printer = printer;
	}

	@Override
	public void run ( ) {
		printer.listener.onConnecting ( );
	}
}
