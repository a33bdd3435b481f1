/*
 * Base type for printer ports. Every operation here is a no-op default that returns -1, 0, false
 * or null, so a subclass overrides only what its transport supports. Subclasses share the
 * inputStream and outputStream fields.
 */
package app.usbprinter;

import com.gprinter.utils.Command;

import com.gprinter.bean.PrinterDevices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public abstract class BasePort {
	
	String className = BasePort.class.getSimpleName();
	
	protected InputStream inputStream;
	
	protected OutputStream outputStream;
	
	/**
	 * The default -1 is the same value EthernetPort.readStatus returns when there is no reply.
	 */
	public int readStatus(Command cmd) throws IOException {
		return -1;
	}

	public int read(byte[] data) throws IOException{
		return 0;
	}

	public synchronized boolean close() {
		return false;
	}

	public boolean writeVector(Vector<Byte> args) throws IOException {
		return false;
	}

	public Command getCommand() {
		return null;
	}
	
	public void setCommand(Command cmd) {
		
	}

	public boolean write(byte[] data) throws IOException {
			return false;
	}

	public boolean isConnected(){
		return false;
	}

	public PrinterDevices getConfig() {
		return null;
	}

	public boolean open() {
		return false;
	}
}
