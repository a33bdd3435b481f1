/*
 * Connects to a Bluetooth printer over an RFCOMM socket built from the configured MAC address,
 * then uses the socket's streams to send print data and read replies. open() must run first. It
 * fills the inherited inputStream and outputStream, finds the printer's command set by querying
 * status for each set in turn unless one is configured, and starts a ReadThread. Once that thread
 * runs, the bytes it reads are appended to receivedBytes under lock and lock is notified, so
 * readStatus waits on that buffer instead of polling the stream. I/O failures in write,
 * writeVector and the read thread clear connected and, when a callback is set, hand a task to
 * ThreadUtils.execute.
 */
package app.usbprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;
import android.util.Log;

import com.gprinter.bean.PrinterDevices;

import com.gprinter.utils.Command;
import com.gprinter.utils.ByteUtils;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.LogUtils;
import com.gprinter.utils.SDKUtils;
import com.gprinter.utils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

// 蓝牙打印机使用类
public class BluetoothPort extends BasePort {
	private BluetoothAdapter bluetoothAdapter = null;
	private String address = null; // 连接地址
	private BluetoothSocket socket = null; // 蓝牙串口连接
	private BluetoothDevice remoteDevice = null; // 连接的远程设备
	/**
	 * Shared by read() and ReadThread: holds the byte count of the last read, or -1 when read()
	 * found nothing available.
	 */
	private int readLength = -1;
	/**
	 * Service UUID used by both the secure and the insecure socket creation in open().
	 */
	private static final UUID SPP_UUID = UUID.fromString("");
	private List<CallbackListener> listeners = new ArrayList<CallbackListener>();
	/**
	 * Command set in use; while it is null and a callback is set, open() detects it by querying
	 * status.
	 */
	private Command command = null;
	// 回调 
	CallbackListener callback;
	// 获取数据 
	private byte[] readBuffer = new byte[128];
	//connected
	private boolean connected = false;
	//secure 
	private boolean secure = false;
	// 读取线程
	private ReadThread readThread = null;
	/**
	 * Guards receivedBytes: ReadThread notifies it after appending, and readStatus waits on it for
	 * a reply.
	 */
	private final Object lock = new Object();
	// 打印参数设置
	PrinterDevices settings = null;
	//接收到的字节流
	ByteArrayOutputStream receivedBytes = new ByteArrayOutputStream ( );
	static final String TAG = "";
	/** * 描述：构造函数 */
	public BluetoothPort (PrinterDevices config)
	{
		// With a null config, address, callback and command stay null and secure stays false.
		if (config != null) {
			settings = config;
			address = settings.getMacAddress ( );
			callback = settings.getCallbackListener ( );
			command = settings.getCommand ( );
			secure = settings.isSecure ( );
		}
	}
	/** * 描述：打开连接 */
	@Override
	public boolean open ( ) {
		LogUtils.e (TAG, "try to open connect printer");
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter ( );
		// 检查是否支持蓝牙
		if (bluetoothAdapter == null)
			throw new RuntimeException ("The device does not support Bluetooth！");
		// 一个正在工作的设备将连接到新来的设备，可以调用特有的查询方法去停止查询
		if (bluetoothAdapter.isDiscovering ( ))
			bluetoothAdapter.cancelDiscovery ( );
		// 检查蓝牙是否被激活
		if (!bluetoothAdapter.isEnabled ( )) {
			LogUtils.e (TAG, "Bluetooth is not turned on...");
			return false;
		}
		try {
			if (callback != null) {
				ThreadUtils.execute (new CloseTask (this));
			}
			// 检查Address的合法性
			if (BluetoothAdapter.checkBluetoothAddress (address)) {
				// getRemoteDevice only builds a handle; the link itself is made by socket.connect
				// below, which blocks until it succeeds or throws IOException.
				remoteDevice = bluetoothAdapter.getRemoteDevice (address);
				settings.setDeviceName (remoteDevice.getName ( ));
				// When secure is set, the authenticated socket is created, otherwise an
				// unauthenticated one; both target SPP_UUID.
				socket = secure ? remoteDevice.createRfcommSocketToServiceRecord (BluetoothPort.SPP_UUID) : remoteDevice.createInsecureRfcommSocketToServiceRecord (BluetoothPort.SPP_UUID);
				//连接远程设备  
				socket.connect ( );
				// 蓝牙连接输出和输入流  
				inputStream = socket.getInputStream ( );
				outputStream = socket.getOutputStream ( );
				//connected
				connected = true;
				// Detection and applyCommand run only when a callback is set; without one, command
				// stays as configured, possibly null.
				if (callback != null) {
					//detect command 
					if (command == null) {
						// This runs before the ReadThread below is started, so readStatus reads
						// the input stream directly while readThread is still null.
						ThreadUtils.execute (new FlushTask (this));
						detectCommand ( );
					}
					else {
						applyCommand (command);
					}
				}
				// Started last, after any detection, so its reads do not compete with readStatus
				// polling the stream.
				readThread = new ReadThread ( );
				readThread.start ( );

				return true;
			}
			else {
				// 创建一个异常提示蓝牙地址是无效的
				new RuntimeException ("Bluetooth address is invalid");
				//notify disconnected 
				notifyDisconnected ( );
				return false;
			}
		} catch (IOException e) {
			//notify disconnected
			notifyDisconnected ( );
			return false;
		}
	}
	/**
	 * 
	 * 描述：保存指令类型并通知回调
	 * @param cmd 指令类型
	 */
	private void applyCommand (Command cmd) {
		command = cmd;
		// Stored in settings as well, so getConfig() reports the chosen command.
		settings.setCommand (cmd);
		if (callback != null) {
			ThreadUtils.execute (new WriteTask (this));
		}
	}

	/**
	 * 
	 * 描述：依次尝试 ESC、CPCL、TSC 指令查询状态，确定打印机的指令类型
	 */
	private void detectCommand ( ) throws IOException {
		// Order is ESC, then CPCL, then TSC. Any result other than -1, error codes like -2
		// included, counts as an answer and selects that set. Each try can wait about 2 s, so a
		// silent printer costs about 6 s before notifyDisconnected.
		Command cmd = Command.ESC;
		int ret = readStatus (cmd);
		if (ret == -1) {
			cmd = Command.CPCL;
			ret = readStatus (cmd);
			if (ret == -1) {
				cmd = Command.TSC;
				ret = readStatus (cmd);
				if (ret == -1) {
					notifyDisconnected ( );
					return;
				}
			}
		}
		applyCommand (cmd);
	}

	/**
	 * 
	 * 描述：通过回调通知连接断开
	 */
	private void notifyDisconnected ( ) {
		if (callback != null) {
			ThreadUtils.execute (new DisconnectTask (this));
		}
	}

	/**
	 * Clears receivedBytes, calls write for the given command set, then waits up to 2000 ms for
	 * reply bytes and maps the first one to a status code; -1 means a null command or no reply in
	 * time.
	 */
	@Override
	public int readStatus (Command command) throws IOException {
		if (command == null) {
			return -1;
		}
		int len = -1;
		//清空 buffer
		synchronized (lock) {
			// Cleared first so stale bytes from earlier traffic are not taken as the answer to
			// this query.
			if (receivedBytes.size ( ) > 0) {
				receivedBytes.reset ( );
			}
		}
		switch (command) {
			case ESC :
				write (new byte[] {});
				break;
			case TSC :
				write (new byte[] {});
				break;
			case CPCL :
				write (new byte[] {});
				break;
			default :
				break;
		}
		// Deadline on the uptime clock, which does not jump when the wall-clock time is changed.
		long timeout = SystemClock.uptimeMillis ( ) + 2000;
		byte[] received = null;
		// With no ReadThread, the stream is polled every 100 ms, and the loop stops at the first
		// read that returns bytes. The buffer is sized by the first available() count.
		if (readThread == null) {
			// 没有读取线程时直接轮询输入流
			do {
				if (inputStream.available ( ) > 0) {
					if (received == null) {
						received = new byte[inputStream.available ( )];
					}
					len = inputStream.read (received);
				}
				if (len > 0) {
					break;
				}
				try {
					Thread.sleep (100);
				} catch (InterruptedException e1) {
				}
			} while (timeout > SystemClock.uptimeMillis ( ));
		} 
		else {
			// With a ReadThread, waits on lock in 500 ms slices until bytes appear or the deadline
			// passes. The loop re-checks the size after each wakeup, and all bytes collected so
			// far are copied out.
			synchronized (lock) {
				while (receivedBytes.size () == 0 && timeout > SystemClock.uptimeMillis ( )) {
					try {
						lock.wait (500);
					} catch (InterruptedException e) {
					}
				}
				if (receivedBytes != null && receivedBytes.size ( ) > 0) {
					len = receivedBytes.size ( );
					received = receivedBytes.toByteArray ( );
				}
			}
			if (received != null) {
				LogUtils.e ("model length" + len + "\thex:\t" + SDKUtils.bytesToHexString (received));
			}
		}
		// 根据返回的第一个字节映射状态码
		if (len > 0) {
			switch (command) {
				case ESC :
					if (received[0] == 0x12) {
						return 0;
					}
					else if ((received[0] & 0x20) > 0) {
						return -2;
					}
					else if ((received[0] & 0x04) > 0) {
						return -3;
					}
					else if ((received[0] & 0x40) > 0) {
						return -4;
					}
					break;
				case TSC :
					// Tests run in the listed order and the first match wins; for example, 0x06
					// has no 0x20 bit but has 0x04, giving -2.
					if (received[0] == 0x00) {
						return 0;
					}
					else if ((received[0] & 0x20) > 0) {
						return 1;
					}
					else if ((received[0] & 0x04) > 0) {
						return -2;
					}
					else if ((received[0] & 0x01) > 0) {
						return -3;
					}
					else if ((received[0] & 0x80) > 0) {
						return -4;
					}
					else if ((received[0] & 0x02) > 0) {
						return -5;
					}
					else if ((received[0] & 0x03) > 0) {
						return -6;
					}
					else if ((received[0] & 0x05) > 0) {
						return -7;
					}
					else if ((received[0] & 0x08) > 0) {
						return -8;
					}
					else if ((received[0] & 0x09) > 0) {
						return -9;
					}
					else if ((received[0] & 0x0a) > 0) {
						return -10;
					}
					else if ((received[0] & 0x0b) > 0) {
						return -11;
					}
					else if ((received[0] & 0x0c) > 0) {
						return -12;
					}
					else if ((received[0] & 0x0d) > 0) {
						return -13;
					}
					else if ((received[0] & 0x10) > 0) {
						return -14;
					}
					break;
				case CPCL :
					// Bit 0x01 is tested before the exact values 0x02, 0x04 and 0x06, so 0x03
					// returns 1.
					if (received[0] == 0x00) {
						return 0;
					}
					else if ((received[0] & 0x01) > 0) {
						return 1;
					}
					else if (received[0] == 0x02) {
						return -2;
					}
					else if (received[0] == 0x04) {
						return -3;
					}
					else if (received[0] == 0x06) {
						return -4;
					}
					break;
				default :
					break;
			}
			// A reply matching no case is returned as its unsigned first byte, 0 to 255; an ESC
			// reply of 0x81 returns 129.
			return received[0] & 0xff;
		}
		return -1;
	}

	/**
	 * 描述：读取打印机返回的数据 
	 * @param buffer 存放读入数据的数组
	 * @return 读出数组长度
	 */
	@Override
	public int read (byte[] buffer) throws IOException {
		// Does not wait: it returns -1 without reading when nothing is available, otherwise the
		// count from one read. With no socket or stream it throws IOException.
		readLength = -1;
		if (socket != null && inputStream != null) {
			try {
				if (inputStream.available ( ) > 0) {
					readLength = inputStream.read (buffer);
					LogUtils.e (TAG, "printer data return : \t" + ByteUtils.bytesToString (buffer));
				}
				return readLength;
			} catch (IOException e) {
				Log.e (TAG, "BlueDevice connection device is lost");
				connected = false;
				throw e;
			}
		}
		throw new IOException ( );
	}

	/**
	 * 描述：关闭打印机 
	 */
	@Override
	public synchronized boolean close ( ) {
		// Clears state, then closes the socket, both streams and receivedBytes in that order; an
		// IOException from any of them skips the rest and returns false.
		try {
			// 数据清除
			settings = null;
			connected = false;
			command = null;
			if (bluetoothAdapter != null) {
				bluetoothAdapter = null;
			}
			if (readThread != null) {
				// cancel only stops the loop once the current read returns; closing the socket
				// below is what ends a read that is blocked.
				readThread.cancel ( );
				readThread.interrupt ( );
				readThread = null;
			}
			//流关闭
			if (socket != null) {
				socket.close ( );
			}
			if (remoteDevice != null) {
				remoteDevice = null;
			}
			if (inputStream != null) {
				inputStream.close ( );
			}
			if (outputStream != null) {
				outputStream.close ( );
			}
			if (receivedBytes != null) {
				receivedBytes.close ( );
			}
			address = null;
			LogUtils.e (TAG, "close success");
			return true;
		} catch (IOException e) {
			LogUtils.e (TAG, "close error" + e);
			return false;
		}
	}

	/** * 描述：向打印机发送数据 * @param vecotr 要发送的数据 
	 * @throws IOException
	 */
	@Override
	public boolean writeVector (Vector<Byte> vecotr) throws IOException {
		// Returns false without writing when the socket, stream or vector is null.
		if (socket != null && outputStream != null && vecotr != null) {
			try {
				Log.e (TAG, "send\r\n" + vecotr.size ( ) + "\t" + ByteUtils.bytesToString (ByteUtils.toByteArray (vecotr)));
				outputStream.write (ByteUtils.toByteArray (vecotr), 0, vecotr.size ( ));
				outputStream.flush ( );
			} catch (IOException e) {
				Log.e (TAG, "Exception occur while sending data to printer: ", e);
				connected = false;
				if (callback != null) {
					ThreadUtils.execute (new StartTask (this));
				}
				throw e;
			} finally {
				// Runs whether the write succeeded or failed, so the caller's vector is always
				// empty afterwards.
				vecotr.clear ( );
			}
			return true;
		}
		return false;
	}

	@Override
	public Command getCommand ( ) {
		return command;
	}
	@Override
	public void setCommand (Command command) {
		this.command = command;
	}
	@Override
	public boolean write (byte[] bytes) throws IOException {
		// Returns false without writing when the socket, stream or bytes is null. A failed write
		// clears connected, hands a ConnectTask to ThreadUtils.execute when a callback is set, and
		// rethrows.
		if (socket != null && outputStream != null && bytes != null) {
			try {
				outputStream.write (bytes, 0, bytes.length);
				outputStream.flush ( );
				return true;
			} catch (IOException e) {
				Log.e (TAG, "Exception occur while sending data immediately: ", e);
				connected = false;
				if (callback != null) {
					ThreadUtils.execute (new ConnectTask (this));
				}
				throw e;
			}
		}
		return false;
	}

	@Override
	public boolean isConnected ( ) {
		// Reflects only what open, close and the failure paths have set; the socket is not checked
		// again here.
		return connected;
	}

	@Override
	public PrinterDevices getConfig ( ) {
		return settings;
	}

	// 读线程
	class ReadThread extends Thread {
		final BluetoothPort owner = BluetoothPort.this;
		/**
		 * Volatile so that a cancel() from another thread is seen by the loop without locking.
		 */
		private volatile boolean running = true;
		public void cancel ( ) {
			running = false;
		}
		@Override
		public void run ( ) {
			try {
				
				while (running) {
					LogUtils.e (TAG, "");
					// Blocks until bytes arrive or the stream fails; a failure ends the loop
					// through the catch below.
					readLength = inputStream.read (readBuffer);
					LogUtils.e (TAG, "len..." + readLength);
					if (readLength > 0) {
						// Appending and notifyAll happen under lock, and the 10 ms sleep does too,
						// so a readStatus woken by notifyAll resumes only after the sleep.
						synchronized (lock) {
							byte[] received = ByteUtils.copyOfRange (readBuffer, 0, readLength);
							//write to receivedBytes 
							receivedBytes.write (received);
							lock.notifyAll ( );
							// 间隔10ms
							sleep (10);
							ThreadUtils.execute (new WriteRunnable (this, received));
						}
					}
				}
			}
			catch (Exception e) {
				// Any exception, including an InterruptedException from sleep after close()
				// interrupts the thread, clears connected and ends the thread.
				connected = false;
				if (callback != null) {
					ThreadUtils.execute (new DisconnectRunnable (this));
				}
			}
		}
	}
}
