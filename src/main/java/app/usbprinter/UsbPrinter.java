/*
 * Drives a USB-attached printer through Android's USB host API. The constructor takes the context,
 * device, listener and command from a PrinterDevices config and registers a receiver for the
 * permission action and device detach. open() gets permission, claims an interface, finds the bulk
 * in and out endpoints, detects the command language when none is set, and then starts a
 * ReadThread. write and writeVector send data in packetSize chunks. readStatus sends a
 * per-language query and decodes the first reply byte. ReadThread and readStatus share readBuffer
 * under readLock, and close() undoes what open and the constructor set up.
 */
package app.usbprinter;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.gprinter.bean.PrinterDevices;

import com.gprinter.utils.ByteUtils;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.LogUtils;
import com.gprinter.utils.SDKUtils;
import com.gprinter.utils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class UsbPrinter extends BasePort {

    /**
     * Set only by the constructor, returned by getConfig, updated by applyCommand and nulled by
     * close.
     */
    PrinterDevices config = null;


    //读取数据的锁
    private final Object readLock = new Object();

    /**
     * Connection, interface and both endpoints are filled in by open and nulled together by close;
     * readStatus refuses to run until both endpoints exist.
     */
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;

    /**
     * Chunk size passed to ByteUtils.split by write and writeVector; each chunk is one
     * bulkTransfer.
     */
    private int packetSize = 64;

    /**
     * Registered in the constructor; close unregisters it and sets it to null, so a second close
     * skips the unregister.
     */
    private BroadcastReceiver usbReceiver = new CouponWatcher(this);

    private UsbManager usbManager;

    /**
     * Built in open when permission is missing; it broadcasts the same action the receiver filters
     * on.
     */
    private PendingIntent permissionIntent;

    /**
     * Becomes true only at the end of a successful open and false in close; the send loops in
     * write and writeVector stop as soon as it is false.
     */
    private boolean connected = false;

    /**
     * When still null at open time, open runs detectCommand to find the language by probing the
     * printer.
     */
    private Command command = null;

    static final String TAG = "P";

    UsbDevice usbDevice;
    CallbackListener listener;
    private Context context;

    /**
     * Fields are taken from config only when it is non-null, and the receiver is registered here,
     * so each instance registers once for close to undo.
     */
    public UsbPrinter(PrinterDevices config) {

        if (config != null) {
            this.config = config;
            this.context = config.getContext();
            this.usbDevice = config.getUsbDevice();
            this.listener = config.getCallbackListener();
            this.command = config.getCommand();
            //注册广播（权限申请的结果，和USB设备拔出的的消息监听）
            this.registerUsbReceiver(context);
        }

    }

    /**
     * Registration failures are caught and only logged, so construction never fails because of the
     * receiver.
     */
    private void registerUsbReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            // Must match the action of the Intent that open wraps in permissionIntent, or the
            // permission result would not reach usbReceiver.
            filter.addAction("com.android.example.USB_PERMISSION");
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            context.registerReceiver(usbReceiver, filter);
        } catch (Exception ex) {

            LogUtils.e(ex.getMessage());
        }

    }

    //命令
    private void applyCommand(Command cmd) {
        command = cmd;
        config.setCommand(command);
        if (listener != null) {
            ThreadUtils.execute(new SaoFocusListener(this));
        }
    }

    //查询状态
    private void detectCommand() throws IOException {
        int status = readStatus(Command.ESC);
        if (status == -1) {
            status = readStatus(Command.CPCL);
            if (status == -1) {
                status = readStatus(Command.TSC);
                if (status == -1) {
                    notifyFailure();
                } else {
                    applyCommand(Command.TSC);
                }
            } else {
                applyCommand(Command.CPCL);
            }
        } else {
            applyCommand(Command.ESC);
        }
    }

    //检查连接失败
    final void notifyFailure() {
        if (listener != null) {
            ThreadUtils.execute(new CashFocusListener(this));
        }
    }


    @Override
    public int readStatus(Command cmd) throws IOException {

        if (outEndpoint == null || inEndpoint == null) {
            throw new IOException("Please connect Printer First...");
        }

        int status = -1;
        if (cmd == null) {
            return status;
        }
        // Drops any buffered bytes so that data received before the query is not taken as its
        // reply.
        synchronized (readLock) {
            if (readBuffer.size() > 0) {
                readBuffer.reset();
            }
        }

        // Serializes status queries with each other and with the synchronized close.
        synchronized (this) {
            switch (cmd) {
                case ESC:
                    byte[] esc_bytes = new byte[]{0x10, 0x04, 0x02};
                    connection.bulkTransfer(outEndpoint, esc_bytes, esc_bytes.length, 1000);
                    break;
                case TSC:
                    byte[] tsc_bytes = new byte[]{0x1b, '!', '?', 13, 10};
                    connection.bulkTransfer(outEndpoint, tsc_bytes, tsc_bytes.length, 1000);
                    break;
                case CPCL:
                    byte[] ce_bytes = new byte[]{0x1b, 0x68};
                    connection.bulkTransfer(outEndpoint, ce_bytes, ce_bytes.length, 1000);
                default:

            }
            // Start of the 2000 ms reply window used by both waiting strategies below.
            long curTime = SystemClock.uptimeMillis();
            byte[] inBuffer = new byte[1];
            //没有数据接收返回 -1，有数据接收一直等待2000毫秒
            int receiveNum = -1;
            // With no reader thread, which is the case during open's detectCommand because the
            // thread starts afterwards, the endpoint is polled directly for one byte. Example: a
            // transfer times out after 2000 ms, the loop sleeps 100 ms, and the deadline check
            // then breaks with receiveNum not positive.
            if (readThread == null) {
                while (true) {
                    if (inEndpoint == null) {
                        throw new IOException("Please connect Printer first...");
                    }
                    receiveNum = connection.bulkTransfer(inEndpoint, inBuffer, inBuffer.length, 2000);
                    if (receiveNum > 0) {
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {

                    }
                    //2s timeout
                    if (curTime + 2000 <= SystemClock.uptimeMillis()) {
                        break;
                    }
                }
            } else {
                // With a reader thread, the bytes arrive through readBuffer. This waits on
                // readLock in 500 ms slices, woken by ReadThread's notifyAll, until data arrives
                // or 2 s pass. Every buffered byte is taken, but only the first one is decoded.
                synchronized (readLock) {
                    while (readBuffer.size() == 0 && curTime + 2000 > SystemClock.uptimeMillis()) {
                        try {
                            readLock.wait(500);
                        } catch (InterruptedException ex) {
                        }
                    }
                    if (readBuffer != null && readBuffer.size() > 0) {
                        receiveNum = readBuffer.size();
                        inBuffer = readBuffer.toByteArray();
                    } else {
                        receiveNum = -1;
                    }
                }
                if (inBuffer != null) {
                    LogUtils.e("model length" + receiveNum + "\thex:\t" + SDKUtils.bytesToHexString(inBuffer));
                }
            }


            // Decoding uses only the first reply byte. Within each branch the tests run in order,
            // so the first test that matches decides the status.
            if (receiveNum > 0) {

                //打印返回数据
                LogUtils.e(TAG, "printer data return : " + ByteUtils.bytesToString(inBuffer));

                switch (cmd) {
                    // ESC: exactly 0x12 gives 0; otherwise bit 0x20 gives -2, 0x04 gives -3 and
                    // 0x40 gives -4. Example: 0x24 has 0x20 set, so it gives -2.
                    case ESC:
                        if (inBuffer[0] == 0x12) {
                            status = 0;
                        } else if ((inBuffer[0] & 0x20) > 0) {
                            status = -2;
                        } else if ((inBuffer[0] & 0x04) > 0) {
                            status = -3;
                        } else if ((inBuffer[0] & 0x40) > 0) {
                            status = -4;
                        }
                        break;
                    // TSC: bit 0x20 gives 1 whatever else is set, and 0x00 gives 0. After that,
                    // single-bit and multi-bit masks are tried in order. Example: 0x06 fails the
                    // 0x20, zero and 0x01 tests, then matches 0x04 and gives -2.
                    case TSC:
                        if ((inBuffer[0] & 0x20) > 0) {
                            status = 1;
                        } else if (inBuffer[0] == 0x00) {
                            status = 0;
                        } else if ((inBuffer[0] & 0x01) > 0) {
                            status = -3;
                        } else if ((inBuffer[0] & 0x04) > 0) {
                            status = -2;
                        } else if ((inBuffer[0] & 0x80) > 0) {
                            status = -4;
                        } else if ((inBuffer[0] & 0x02) > 0) {
                            status = -5;
                        } else if ((inBuffer[0] & 0x03) > 0) {
                            status = -6;
                        } else if ((inBuffer[0] & 0x05) > 0) {
                            status = -7;
                        } else if ((inBuffer[0] & 0x08) > 0) {
                            status = -8;
                        } else if ((inBuffer[0] & 0x09) > 0) {
                            status = -9;
                        } else if ((inBuffer[0] & 0x0a) > 0) {
                            status = -10;
                        } else if ((inBuffer[0] & 0x0b) > 0) {
                            status = -11;
                        } else if ((inBuffer[0] & 0x0c) > 0) {
                            status = -12;
                        } else if ((inBuffer[0] & 0x0d) > 0) {
                            status = -13;
                        } else if ((inBuffer[0] & 0x10) > 0) {
                            status = -14;
                        }
                        break;
                    // CPCL: 0x00 gives 0 and any odd byte gives 1; the even values 0x02, 0x04 and
                    // 0x06 give -2, -3 and -4 by exact match. Example: 0x03 is odd, so it gives 1.
                    case CPCL:
                        if (inBuffer[0] == 0x00) {
                            status = 0;
                        } else if ((inBuffer[0] & 0x01) > 0) {
                            status = 1;
                        } else if (inBuffer[0] == 0x02) {
                            status = -2;
                        } else if (inBuffer[0] == 0x04) {
                            status = -3;
                        } else if (inBuffer[0] == 0x06) {
                            status = -4;
                        }
                        break;
                    default:

                }
                // An unmatched reply falls back to its unsigned byte value from 0 to 255. For
                // example, ESC reply 0x08 matches no test and returns 8. So -1 only ever means no
                // reply or a null cmd.
                if (status == -1) {
                    status = inBuffer[0] & 0xff;
                }
            }

        }
        return status;
    }

    @Override
    public int read(byte[] buff) throws IOException {
        if (connection != null) {
            return connection.bulkTransfer(inEndpoint, buff, buff.length, 1000);
        }
        return -1;
    }

    /**
     * Returns true only if an interface was claimed on an open connection. config and command
     * are cleared either way.
     */
    @Override
    public synchronized boolean close() {
        Log.e(TAG, "close");
        try {
            // Any failure while unregistering is logged and close continues with the rest of the
            // teardown.
            if (usbReceiver != null) {
                context.unregisterReceiver(usbReceiver);
                usbReceiver = null;
            }
        } catch (Exception ex) {
            Log.e(TAG, "close" + ex.getMessage());
        }
        config = null;
        connected = false;
        // The thread checks running only between transfers, so it can finish one more read of up
        // to 2000 ms. An interrupt that lands during its Thread.sleep ends the loop through the
        // exception path, which reports a read error to the listener.
        if (readThread != null) {
            readThread.stopReading();
            readThread.interrupt();
            readThread = null;
        }
        command = null;
        if (usbManager != null) {
            usbManager = null;
        }
        if (usbDevice != null) {
            usbDevice = null;
        }
        // The connection is released and closed only when both an interface and a connection
        // exist; that case alone returns true.
        if (usbInterface != null && connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
            usbInterface = null;
            inEndpoint = null;
            outEndpoint = null;
            return true;
        }
        return false;
    }

    @Override
    public boolean writeVector(Vector<Byte> data) throws IOException {
        if (data == null) {
            throw new RuntimeException("data is empty");
        }
        if (connection == null) {
            throw new IOException("no connect");
        }
        byte[] buffer = ByteUtils.toByteArray(data);
        List<byte[]> lists = ByteUtils.split(buffer, packetSize);
        int sendSize = 0;
        int i = 0;
        // The index advances only after a positive transfer; a failed chunk is retried every 50
        // ms. The loop ends only when every chunk is sent or connected becomes false, so with
        // connected false at most one attempt is made.
        while (i < lists.size()) {
            int flag = connection.bulkTransfer(outEndpoint, lists.get(i), lists.get(i).length, 1000);
            Log.e(TAG, "send result" + flag);
            if (flag > 0) {
                sendSize += flag;
                ++i;
            } else {
                Log.e(TAG, "send error");
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            if (!connected) {
                Log.e(TAG, "Interrupt transmission");
                break;
            }
        }
        data.clear();
        lists.clear();
        // Success needs the transferred bytes to equal the total. A short transfer still advances
        // to the next chunk, but the final count is then lower and false is returned.
        if (sendSize == buffer.length) {
            Log.e(TAG, "send success");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Command getCommand() {
        return command;
    }

    @Override
    public void setCommand(Command cmd) {
        command = cmd;
    }


    @Override
    public boolean write(byte[] buffer) throws IOException {
        if (buffer == null) {
            throw new RuntimeException("data is empty");
        }
        if (connection == null) {
            throw new IOException("no connect");
        }

        List<byte[]> lists = ByteUtils.split(buffer, packetSize);
        int sendSize = 0;
        int i = 0;
        while (i < lists.size()) {
            int flag = connection.bulkTransfer(outEndpoint, lists.get(i), lists.get(i).length, 1000);
            Log.e(TAG, "send result" + flag);
            if (flag > 0) {
                sendSize += flag;
                ++i;
            } else {
                Log.e(TAG, "send error");
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                }
            }
            if (!connected) {
                Log.e(TAG, "Interrupt transmission");
                break;
            }
        }

        lists.clear();
        if (sendSize == buffer.length) {
            Log.e(TAG, "send success");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public PrinterDevices getConfig() {
        return config;
    }

    @Override
    public boolean open() {

        // The UsbManager is fetched lazily; close nulls it, so the next open fetches it again.
        if (usbManager == null) {
            usbManager = (UsbManager) context.getSystemService(context.USB_SERVICE);
        }
        if (usbDevice != null) {
            if (listener != null) {
                // The listener is notified before the permission check, so it hears from
                // PointWatcher even when open returns false.
                ThreadUtils.execute(new PointWatcher(this));
            }
            boolean isGain = usbManager.hasPermission(usbDevice);
            // Without permission, a request is made and false is returned at once; the answer
            // arrives later as a broadcast with the action usbReceiver listens for.
            if (!isGain) {
                Log.e(TAG, "USB is not permission");
                permissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
                usbManager.requestPermission(usbDevice, permissionIntent);
                return false;
            } else {
                int count = usbDevice.getInterfaceCount();
                UsbInterface usbInterface = null;
                //查找打印机类接口（7），找不到时使用最后一个接口
                for (int i = 0; i < count; i++) {
                    UsbInterface intf = usbDevice.getInterface(i);
                    usbInterface = intf;
                    if (intf.getInterfaceClass() == 7) {
                        break;
                    }
                }

                if (usbInterface != null) {
                    this.usbInterface = usbInterface;
                    connection = null;
                    // claimInterface with force true detaches a kernel driver if one holds the
                    // interface. Endpoints are looked up only after a successful claim.
                    connection = usbManager.openDevice(usbDevice);
                    if (connection != null) {
                        if (connection.claimInterface(usbInterface, true)) {
                            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                                UsbEndpoint ep = usbInterface.getEndpoint(i);
                                // Only bulk endpoints count; when there are several in one
                                // direction, the last one found is kept.
                                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                                        outEndpoint = ep;
                                    } else {
                                        inEndpoint = ep;
                                    }
                                }
                            }
                        }
                    }
                }

                // Detection runs before ReadThread starts, so readStatus polls the endpoint
                // directly and does not compete with the thread. When detection fails or throws,
                // notifyFailure runs, yet open still starts the thread and returns true.
                if (outEndpoint != null && inEndpoint != null) {
                    try {
                        if (command == null) {
                            detectCommand();
                        } else {
                            if (listener != null) {
                                ThreadUtils.execute(new RechargeResultListener(this));
                            }
                        }
                    } catch (IOException ex) {
                        notifyFailure();
                    }
                    readThread = new ReadThread();
                    readThread.start();
                    connected = true;
                    return true;
                }
                // Without both endpoints the opened connection is closed. Every failure path
                // except the permission request ends in notifyFailure.
                if (connection != null) {
                    connection.close();
                    connection = null;
                }
            }
        } else {
            Log.e(TAG, "USB devices is null");
        }
        notifyFailure();
        return false;
    }

    //接收的字节缓冲区
    ByteArrayOutputStream readBuffer = new ByteArrayOutputStream();
    /**
     * Scratch array of 128 bytes that ReadThread reuses for every transfer; each reply is copied
     * out before it is buffered or dispatched.
     */
    private byte[] readBytes = new byte[128];
    private ReadThread readThread = null;

    /**
     * Background reader that feeds readBuffer for readStatus and hands every received chunk to the
     * listener path.
     */
    class ReadThread extends Thread {

        /**
         * Gives UsbReceiveRunnable and UsbReadErrorRunnable access to the printer that owns this
         * thread.
         */
        final UsbPrinter owner = UsbPrinter.this;

        /**
         * Volatile so that stopReading, called from close on another thread, is seen by the loop.
         */
        private volatile boolean running = true;

        public ReadThread() {
        }

        public void stopReading() {
            running = false;
        }

        @Override
        public void run() {
            byte[] buff;
            try {
                while (running) {
                    if (connection != null) {
                        //长期监听，接收数据
                        int timeout = 2000;
                        int receiveNum = connection.bulkTransfer(inEndpoint, readBytes, readBytes.length, timeout);
                        if (receiveNum > 0) {
                            synchronized (readLock) {
                                buff = ByteUtils.copyOfRange(readBytes, 0, receiveNum);
                                readBuffer.write(buff);
                                readLock.notifyAll();
                                Thread.sleep(10);
                                ThreadUtils.execute(new UsbReceiveRunnable(this, buff));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    ThreadUtils.execute(new UsbReadErrorRunnable(this));
                }
            }
        }
    }
}
