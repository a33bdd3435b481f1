/*
 * Queued by EthernetPort.PingThread when a ping fails; it logs, then calls onDisconnect on that
 * port's listener.
 */
package app.usbprinter;

class DisconnectTask3 implements Runnable {

	final EthernetPort.PingThread owner;
	
	DisconnectTask3(EthernetPort.PingThread pingThread) {
		owner = pingThread;
	}
	
	@Override
	public void run() {
		com.gprinter.utils.LogUtils.e("onDisconnect...");
		owner.getPort().listener.onDisconnect();
	}

}
