package app.usbprinter;

import com.gprinter.utils.e_2;

class ReadCompleteTask implements Runnable {
	final EthernetPort.ReadThread receiver;

	ReadCompleteTask (EthernetPort.ReadThread receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run ( ) {
		e_2.a (EthernetPort.TAG, "");
		receiver.port.listener.c ( );
	}
}
