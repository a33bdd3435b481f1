/*
 * Connects to a printer over a TCP socket, finds out which command language it answers to, and
 * watches the link in the background. open connects, then either applies the preset Command or
 * probes ESC, CPCL and TSC in turn through readStatus, and then starts a ReadThread and a
 * PingThread. ReadThread copies each received chunk into responseBuffer under lock and wakes
 * readStatus waiters. PingThread pings the host every second and clears connected when the output
 * is empty or reports 100% loss. Listener events are posted to ThreadUtils.execute as small task
 * objects.
 */
package app.usbprinter;

import android.os.SystemClock;
import android.util.Log;

import com.gprinter.utils.ByteUtils;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.LogUtils;
import com.gprinter.utils.SDKUtils;
import com.gprinter.utils.ThreadUtils;

import com.gprinter.bean.PrinterDevices;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.Vector;

public class EthernetPort extends BasePort {

	final static String TAG = "";

	private Socket socket;

	PrinterDevices config = null;

	private boolean connected;

	private String host;

	private int port;

	private InetAddress address;

	private SocketAddress socketAddress;

	/**
	 * Last count returned by ReadThread's socket read. read(byte[]) uses a local variable of the
	 * same name instead.
	 */
	int readLength = 0;

	private Command command = null;

	/**
	 * Null when the config has none. Every listener task post is then skipped, except
	 * ReceiveDataTask in ReadThread.
	 */
	CallbackListener listener = null;

	private PingThread pingThread = null;

	private ReadThread readThread = null;

	/**
	 * Reused by ReadThread for each socket read, so a chunk is at most 128 bytes and is copied out
	 * before the next read.
	 */
	private byte[] readBuffer = new byte[128];

	/**
	 * Guards responseBuffer between ReadThread, which writes to it and notifies, and readStatus,
	 * which resets it and waits on it.
	 */
	final private Object lock = new Object();

	/**
	 * 字节缓存区
	 */
	ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();

	/**
	 * With a null config the constructor returns early and leaves host, port, listener and command
	 * unset.
	 */
	public EthernetPort(PrinterDevices config) {
		if(config == null) return;
		this.config = config;
		this.host = config.getIp();
		this.port = config.getPort();
		this.listener = config.getCallbackListener();
		this.command = config.getCommand();
	}

	/**
	 * Records the command on both this port and config, so config must be non-null here; close
	 * sets it to null.
	 */
	private void applyCommand(Command cmd) {
		command = cmd;
		config.setCommand(cmd);
		if (listener != null) ThreadUtils.execute(new ConnectTask2(this));
	}

	/**
	 * Takes the first of ESC, CPCL and TSC whose readStatus is not -1. For example, ESC giving -1
	 * and CPCL giving 0 selects CPCL without querying TSC. If all three give -1, it posts the
	 * failure task and leaves command null. Each probe can wait about 2 seconds.
	 */
	private void detectCommand() throws IOException {
		Command cmd;
		if(readStatus(Command.ESC) == -1) {
			if(readStatus(Command.CPCL) == -1) {
				if(readStatus(Command.TSC) == -1) {
					notifyConnectionFailed();
					return;
				} else {
					cmd = Command.TSC;
				}
			} else {
				cmd = Command.CPCL;
			}
		} else {
			cmd = Command.ESC;
		}
		applyCommand(cmd);
	}

	private void notifyConnectionFailed() {
		if (listener != null) ThreadUtils.execute(new CloseTask2(this));
	}

	/**
	 * Returns -1 for a null command or for no reply within about 2 seconds. Otherwise it returns 0
	 * or a negative code mapped from the first reply byte, or that byte as 0..255 when no rule
	 * matches. Throws if inputStream is null.
	 */
	@Override
	public int readStatus(Command cmd) throws IOException {
		if (cmd == null) return -1;
		if(inputStream == null) throw new IOException("Please connect Printer first...");
		// Drops any earlier reply so the wait below sees only bytes that arrive after this query.
		synchronized(lock) {
			if(responseBuffer.size() > 0)
				responseBuffer.reset();
		}
		// Holding the port monitor keeps status queries from overlapping each other or close,
		// which is also synchronized.
		synchronized (this) {
			switch(cmd) {
			case ESC:
				write(new byte[]{});
				break;
			case TSC:
				write(new byte[]{});
				break;
			case CPCL:
				write(new byte[]{});
				break;
			}
			int len = 0;
			byte[] b = null;
			
			// Deadline 2000 ms ahead on the uptime clock; both wait loops below stop once it
			// passes.
			final long obsTime = SystemClock.uptimeMillis() + 2000;
			final long timer = 100;
			// Without a ReadThread, as while open probes before starting one, this polls the
			// stream directly every 100 ms.
			if(readThread == null) {
				while(true) {
					if(inputStream.available() > 0) {
						// Sized to what was available when bytes were first seen, so a longer
						// reply is read only in part.
						if(b == null) b = new byte[inputStream.available()];
						len = inputStream.read(b);
					}
					if(len > 0) break;
					try {
						Thread.sleep(timer);
					} catch (InterruptedException e) {
					}
					if (obsTime > SystemClock.uptimeMillis()) {
					} else {
						break;
					}
				}
			} else {
				// With ReadThread running, this waits on lock in steps of up to 500 ms until bytes
				// are buffered or the deadline passes.
				synchronized(lock) {
					while (responseBuffer.size() == 0) {
						if (obsTime > SystemClock.uptimeMillis()) {
							try {
								lock.wait(timer * 5);
							} catch (InterruptedException e) {
							}
						} else {
							break;
						}
					}
					if(responseBuffer != null && responseBuffer.size() > 0) {
						len = responseBuffer.size();
						b = responseBuffer.toByteArray();
					}
				}
				if(b != null) {
					LogUtils.e("model length" + len + "\thex:\t" + SDKUtils.bytesToHexString(b));
				}
			}

			// Only b[0] is decoded, tested in order so the first match wins. For example, an ESC
			// reply of 0x24 is not 0x12 but has 0x20 set, giving -2; a TSC reply of 0x00 gives 0.
			if(len > 0) {
				switch (cmd) {
				case ESC:
					if (b[0] == 0x12) 
						return 0;
					if((0x20&b[0]) > 0)	
						return -2;
					if((0x04&b[0]) > 0)	
						return -3;
					if((0x40&b[0]) > 0)
						return -4;
					break;
				case CPCL:
					if (b[0] == 0) 
						return 0;
					if ((b[0] & 0x01) > 0)
						return 1;
					if (b[0] == 0x02)
						return -2;
					if (b[0] == 0x04)
						return -3;
					if (b[0] == 0x06)
						return -4;
					break;
				case TSC:
					if(b[0] == 0) 
						return 0;
					if((0x20&b[0]) > 0) 
						return 1;
					if((0x04&b[0]) > 0)
						return -2;
					if((0x01&b[0]) > 0)
						return -3;
					if((0x80&b[0]) > 0)
						return -4;
					if((0x02&b[0]) > 0)
						return -5;
					if((0x03&b[0]) > 0)
						return -6;
					if((0x05&b[0]) > 0)
						return -7;
					if((0x08&b[0]) > 0)
						return -8;
					if((0x09&b[0]) > 0)
						return -9;
					if((0x0a&b[0]) > 0)
						return -10;
					if((0x0b&b[0]) > 0)
						return -11;
					if((0x0c&b[0]) > 0)
						return -12;
					if((0x0d&b[0]) > 0)
						return -13;
					if((0x10&b[0]) > 0)
						return -14;
					break;
				}
				// No rule matched, so the raw byte is returned unsigned. For example, 0x90 under
				// ESC gives 144.
				return (b[0]&0xff);
			}
		}
		return -1;
	}

	/**
	 * Reads only what is already available, so 0 means nothing was waiting. It throws a plain
	 * IOException when there is no socket or stream. On a read error it clears connected, posts
	 * ConnectFailedTask and rethrows.
	 */
	@Override
	public int read(byte[] data) throws IOException{
		int readLength = 0;
		if(socket != null && inputStream != null){
			try{
				if(inputStream.available() > 0){
					readLength = inputStream.read(data);
				}
				LogUtils.e(TAG, "printer data return : \t" + ByteUtils.bytesToString(data));
			} catch(IOException e){
				Log.e(TAG, "Device connection device is lost");
				connected = false;
				if(listener != null) ThreadUtils.execute(new ConnectFailedTask(this));
				throw e;
			}
		}else{
			throw new IOException();
		}
		return readLength;
	}

	@Override
	public synchronized boolean close() {
		// Clears config, connected and command first. Any IOException while closing returns false
		// and skips the remaining steps.
		try{
			config = null;
			connected = false;
			command = null;
			// The running flags are cleared before interrupting. A ReadThread blocked in read ends
			// when the socket is closed below.
			if(pingThread != null){
				pingThread.stopPing();
				pingThread.interrupt();
				pingThread = null;
			}
			if(readThread != null){
				readThread.stopReading();
				readThread.interrupt();
				readThread = null;
			}
			if(outputStream != null){
				outputStream.flush();
				outputStream.close();
			}
			if(inputStream != null){
				inputStream.close();
			}
			if(responseBuffer != null){
				responseBuffer.close();
			}
			if(socket != null) {
				socket.close();
				socket = null;
			}
		} catch(IOException e){
			Log.e(TAG, "Close port error!", e);
			return false;
		}
		return true;
	}

	/**
	 * 即时打印，打印后清空buffer
	 */
	@Override
	public boolean writeVector(Vector<Byte> args) throws IOException {
		// Returns false without writing when the socket, the stream or the data is missing. The
		// finally block clears args in every case, including on failure. A write error clears
		// connected, posts ReadStatusTask and rethrows.
		try{
			if(socket == null) return false;
			if(outputStream == null) return false;
			if(args.size() <= 0) return false;
			outputStream.write(ByteUtils.toByteArray(args), 0, args.size());
			outputStream.flush();
		} catch(IOException e){
			Log.e(TAG, "EthernetPort.class writeDataImmediately method error!", e);
			connected = false;
			if(listener != null) ThreadUtils.execute(new ReadStatusTask(this));
			throw e;
		} finally {
			args.clear();
		}
		return true;
	}

	@Override
	public Command getCommand() {
		return command;
	}

	@Override
	public void setCommand(Command cmd) {
		this.command = cmd;
	}

	@Override
	public boolean write(byte[] data) throws IOException {
		
		// Returns false for no socket, no stream, or null or empty data, and true after a flushed
		// write. An IOException clears connected, posts ErrorNotifyTask when a listener exists,
		// and is rethrown.
		try{
			if(socket == null) return false;
			if(outputStream == null) return false;
			if(data == null || data.length <= 0) return false;
			
			outputStream.write(data, 0, data.length);
			outputStream.flush();
			return true;
		} catch(IOException e){
			Log.e(TAG, "EthernetPort.class writeDataImmediately method error!", e);
			connected = false;
			if(listener != null) ThreadUtils.execute(new ErrorNotifyTask(this));
			throw e;
		}
	}

	@Override
	public boolean isConnected(){
		return connected;
	}

	@Override
	public PrinterDevices getConfig() {
		return this.config;
	}
	
	@Override
	public boolean open() {
		// Returns true once connected with both threads started. It returns false after posting
		// the failure task if the host does not resolve or the connect fails; the connect can wait
		// up to 10 seconds.
		try{
			if (listener != null) ThreadUtils.execute(new DisconnectTask2(this));
			socket = new Socket();
			address = Inet4Address.getByName(host);
			socketAddress = new InetSocketAddress(address, port);
			socket.connect(socketAddress, 10 * 1000);
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
			// Command setup runs only with a listener. A preset command is applied as is;
			// otherwise StopTask is posted and detectCommand probes before ReadThread exists, so
			// readStatus polls the stream itself.
			if(listener != null) {
				if (command == null) {
					ThreadUtils.execute(new StopTask(this));
					detectCommand();
				} else {
					applyCommand(command);
				}
			}
			// Set even when detection found no command, because detectCommand returns normally
			// after posting its failure task.
			connected = true;
			readThread = new ReadThread();
			readThread.start();
			pingThread = new PingThread();
			pingThread.start();
			return true;
		} catch (UnknownHostException e) {
			Log.e(TAG, e.getMessage());
			notifyConnectionFailed();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage());
			notifyConnectionFailed();
			return false;
		}
	}

	/**
	 * Blocks on the socket and forwards each chunk both to responseBuffer and as a
	 * ReceiveDataTask. End of stream or any exception ends the loop and posts ReadCompleteTask
	 * when a listener is set.
	 */
	class ReadThread extends Thread{

		final EthernetPort port = EthernetPort.this;

		private volatile boolean running = true;

		public ReadThread() {
		}

		@Override
		public void run() {
			try {
				while(running) {
					LogUtils.e(TAG, "");
					readLength = inputStream.read(readBuffer);
					LogUtils.e(TAG, "len..." + readLength);
					// -1 means the peer closed; it is turned into an exception so the catch below
					// reports it.
					if(readLength < 0) throw new IOException("Printer closed the connection");
					if(readLength > 0) {
						// The copy is written and waiters are woken under lock, so readStatus sees
						// a whole chunk at once.
						synchronized (lock) {
							final byte[] b = ByteUtils.copyOfRange(readBuffer, 0, readLength);
							responseBuffer.write(b);
							lock.notifyAll();
							Thread.sleep(10);
							ThreadUtils.execute(new ReceiveDataTask(this, b));
						}
					}
				}
			} catch (Exception e) {
				if(listener != null) ThreadUtils.execute(new ReadCompleteTask(this));
			}
		}

		public void stopReading() {
			running = false;
		}
	}

	/**
	 * 每秒ping一次打印机，ping不通时标记为断开
	 */
	class PingThread extends Thread {

		private volatile boolean running = true;

		public PingThread() {
		}

		public void stopPing() {
			running = false;
		}

		/**
		 * Lets DisconnectTask3 reach the enclosing port's listener.
		 */
		EthernetPort getPort() {
			return EthernetPort.this;
		}

		/**
		 * Child process for the current ping round, destroyed in the finally block after each
		 * round.
		 */
		Process process;

		/**
		 * Each round sleeps one second, then runs ping on host with two packets and a two-second
		 * deadline, and joins all its output into one string.
		 */
		@Override
		public void run() {
			try {
				while(running){
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					try {
						process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "2", "-w", "2", host});
						InputStream stdin = process.getInputStream();
						BufferedReader reader = new BufferedReader(new InputStreamReader(stdin));
						String line = null;
						StringBuffer sb = new StringBuffer();
						while((line = reader.readLine()) != null) {
							sb.append(line);
						}
						stdin.close();
						reader.close();
						// The link counts as alive only when the output is non-empty and lacks
						// "100%". For example, "0% packet loss" passes, while "100% packet loss"
						// or empty output clears connected.
						if(sb.toString().indexOf("100%") == -1 && !sb.toString().equals("") ) {
							LogUtils.e("connecting...");
						} else {
							connected = false;
							if(listener != null) {
								// pingThread is this same thread unless close has cleared it, so
								// the loop ends after this round and onDisconnect is posted once.
								if(pingThread != null) pingThread.stopPing();
								ThreadUtils.execute(new DisconnectTask3(this));
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						process.destroy();
					}
				}
			} catch(Exception e) {
			}
		}
	}
}
