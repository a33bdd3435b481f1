/*
 * Runnable that, when run, calls onCheckCommand on the given EthernetPort's listener.
 */
package app.usbprinter;

class StopTask implements Runnable {
	final EthernetPort printer;

	StopTask (EthernetPort printer) {
		this.printer = printer;
	}

	@Override
	public void run ( ) {
		printer.listener.onCheckCommand ( );
	}
}
