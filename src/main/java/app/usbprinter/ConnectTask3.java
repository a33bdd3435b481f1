/*
 * Runnable that calls onConnect on the listener held by its ModifyCancelListener owner.
 */
package app.usbprinter;

class ConnectTask3 implements Runnable {

	final ModifyCancelListener owner;
	
	ConnectTask3(ModifyCancelListener cancelListener) {
		owner = cancelListener;
	}
	
	@Override
	public void run() {
		owner.listener.onConnect();
	}

}
