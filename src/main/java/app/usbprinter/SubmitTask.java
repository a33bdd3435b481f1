/*
 * Runnable that passes its owner's data to onSubmit on the owner's listener.
 */
package app.usbprinter;

class SubmitTask implements Runnable {

	final ModifyCancelListener owner;
	
	SubmitTask(ModifyCancelListener cancelListener) {
		owner = cancelListener;
	}
	
	@Override
	public void run() {
		owner.listener.onSubmit(owner.data);
	}
}
