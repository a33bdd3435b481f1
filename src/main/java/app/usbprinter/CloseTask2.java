/*
 * Runnable that, when run, reports onFailure to the given EthernetPort's listener.
 */
package app.usbprinter;

class CloseTask2 implements Runnable {
	final EthernetPort printer;

	CloseTask2 (EthernetPort printer) {
		this.printer = printer;
	}

	@Override
	public void run ( ) {
		printer.listener.onFailure ( );
	}
}
