/*
 * Runnable that, when run, reports onDisconnect to the given EthernetPort's listener.
 */
package app.usbprinter;

class ErrorNotifyTask implements Runnable {
	final EthernetPort printer;

	ErrorNotifyTask (EthernetPort printer) {
		this.printer = printer;
	}

	@Override
	public void run ( ) {
		printer.listener.onDisconnect ( );
	}
}
