/*
 * Runnable that passes the port's config to onSuccess on the given EthernetPort's listener.
 */
package app.usbprinter;

class ConnectTask2 implements Runnable {
	final EthernetPort printer;
	ConnectTask2 (EthernetPort printer) {
		this.printer = printer;
	}
	@Override
	public void run ( ) {
		printer.listener.onSuccess (printer.config);
	}
}
