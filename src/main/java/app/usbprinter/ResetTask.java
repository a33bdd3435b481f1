/*
 * Runnable that calls onReset on the listener held by its ModifyCancelListener owner.
 */
package app.usbprinter;

class ResetTask implements Runnable {

	final ModifyCancelListener owner;
	
	ResetTask(ModifyCancelListener cancelListener) {
		owner = cancelListener;
	}
	
	@Override
	public void run() {
		owner.listener.onReset();
	}
}
