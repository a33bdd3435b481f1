/*
 * Each instance owns one Bluetooth or USB port and its reader thread, and lives in a four-slot
 * static array at the builder's id. openPort builds the port from the stored method plus MAC
 * address or USB device, then starts PrinterReader and, on its own thread, InitialStatusQuery. The
 * reader forwards each reply to PrinterStatusHandler as message 10000 with its own copy of the
 * bytes. closePort undoes this in order: stop the reader, close the port, clear the flags,
 * broadcast. Both openPort and closePort reset printerCommand to null.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.BluetoothPort;
import com.gprinter.io.PortManager;
import com.gprinter.io.UsbPort;
import com.gprinter.utils.ConnMethod;
import com.quarotro.wholesale.application.BaseApplication;

import java.io.IOException;
import java.util.Vector;

/**
 * 按编号管理的打印机连接（旧版设备页用）。build() 把连接放进 getDeviceConnFactoryManagers() 的对应位置，
 * openPort() 打开端口后依次发 ESC、TSC、CPCL 状态查询（InitialStatusQuery）确定指令类型；
 * 连接状态以 "action_connect_state" 广播（extra "state"、"id"）通知：
 * 288 连接中，144 已断开，576 连接失败，1152 已连接。
 */
public class DeviceConnFactoryManager {
    static final String TAG = DeviceConnFactoryManager.class.getSimpleName();

    public static final String ACTION_CONN_STATE = "action_connect_state";
    public static final int CONN_STATE_DISCONNECT = 144;
    public static final int CONN_STATE_CONNECTING = 288;
    public static final int CONN_STATE_FAILED = 576;
    public static final int CONN_STATE_CONNECTED = 1152;

    /** 为 false 时 ESC 状态回复只确定指令类型，不逐位解析 */
    static boolean escStatusEnabled = false;

    /**
     * Four slots, so ids 0 to 3; build() with any other id throws ArrayIndexOutOfBoundsException.
     * The array itself is returned, so callers share and can change it.
     */
    private static final DeviceConnFactoryManager[] managers = new DeviceConnFactoryManager[4];

    public enum CONN_METHOD {
        BLUETOOTH, USB
    }

    /**
     * Null until openPort succeeds and again after closePort or a failed open; PrinterReader
     * re-reads it each pass and stops when it is null.
     */
    public PortManager port;
    public PrinterReader reader;
    /**
     * Set false at the start of each openPort, so getConnState() reads false while an open is in
     * progress.
     */
    boolean isOpenPort;
    /**
     * Slot in the static array and the "id" extra of every state broadcast.
     */
    int id;
    PrinterCommand printerCommand;

    byte[] escQueryCommand = {0x10, 0x04, 0x02};
    byte[] tscQueryCommand = {0x1b, '!', '?'};
    byte[] cpclQueryCommand = {0x1b, 0x68};
    byte[] currentQueryCommand;

    private final CONN_METHOD connMethod;
    private final String macAddress;
    private final UsbDevice usbDevice;
    /**
     * Handed to PrinterDevices for each new port.
     */
    private final Context context;
    private final PrinterStatusHandler handler;

    /**
     * Only copies the builder's fields; storing the manager in the array is left to build().
     */
    protected DeviceConnFactoryManager(DeviceConnectionBuilder builder) {
        this.id = builder.id;
        this.connMethod = builder.connMethod;
        this.macAddress = builder.macAddress;
        this.usbDevice = builder.usbDevice;
        this.context = builder.context;
        this.handler = new PrinterStatusHandler(this);
    }

    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return managers;
    }

    /**
     * Same array as getDeviceConnFactoryManagers().
     */
    public static DeviceConnFactoryManager[] getManagers() {
        return managers;
    }

    /**
     * 建端口并打开；成功后启动读线程和状态查询，失败广播 576。
     */
    public void openPort() {
        // Cleared first so a failed reopen does not leave the previous connected flag or command
        // type behind.
        isOpenPort = false;
        printerCommand = null;
        // Sent before the port exists, so receivers see 288 followed by 576 when the open fails.
        sendStateBroadcast(CONN_STATE_CONNECTING);
        // Only the context is shared; each branch adds its method and either the MAC address or
        // the USB device.
        PrinterDevices.Build build = new PrinterDevices.Build().setContext(context);
        if (connMethod == CONN_METHOD.BLUETOOTH) {
            port = new BluetoothPort(build.setConnMethod(ConnMethod.BLUETOOTH).setMacAddress(macAddress).build());
        } else if (connMethod == CONN_METHOD.USB) {
            port = new UsbPort(build.setConnMethod(ConnMethod.USB).setUsbDevice(usbDevice).build());
        } else {
            // A builder with no method set ends up here, and the open then fails with 576.
            port = null;
        }
        // The null check comes first, so openPort() is never called on a null port.
        isOpenPort = port != null && port.openPort();
        if (isOpenPort) {
            reader = new PrinterReader();
            // The reader starts before the query thread, so a reader is already running when the
            // first probe is sent.
            reader.start();
            new Thread(new InitialStatusQuery(this), "DeviceConnQuery").start();
        } else {
            // Dropping the port keeps sendData and any reader from using a port that never opened.
            port = null;
            sendStateBroadcast(CONN_STATE_FAILED);
        }
    }

    /**
     * 停读线程、关端口并广播 144。
     */
    public void closePort() {
        // The reader is cancelled before the port closes, so an IOException from its pending read
        // is seen with running false and does not call closePort again.
        if (reader != null) {
            reader.cancel();
            reader = null;
        }
        if (port != null) {
            port.closePort();
            port = null;
        }
        isOpenPort = false;
        printerCommand = null;
        // Broadcasts 144 even when nothing was open, for example after a failed openPort.
        sendStateBroadcast(CONN_STATE_DISCONNECT);
    }

    public void disconnect() {
        closePort();
    }

    public void stop() {
        closePort();
    }

    /**
     * isConnected() returns the same flag.
     */
    public boolean getConnState() {
        return isOpenPort;
    }

    public boolean isConnected() {
        return isOpenPort;
    }

    /**
     * Changes the flag only; the port itself is neither opened nor closed.
     */
    public void setConnState(boolean state) {
        isOpenPort = state;
    }

    public PrinterCommand getCurrentPrinterCommand() {
        return printerCommand;
    }

    public PrinterCommand getPrinterCommand() {
        return printerCommand;
    }

    /**
     * 立即发送；端口未开或发送出错时只记日志。
     */
    public void sendData(Vector<Byte> data) {
        if (port == null) {
            Log.e(TAG, "port is not open");
            return;
        }
        try {
            port.writeDataImmediately(data);
        } catch (IOException e) {
            Log.e(TAG, "send failed", e);
        }
    }

    /**
     * 回复首字节第 4 位：0 为实时状态（DLE EOT）回复，1 为查询状态回复。
     */
    public int judgeResponseType(byte r) {
        // Example: 0x12 & 0x10 is 0x10, shifted right by 4 gives 1; 0x02 gives 0.
        return (r & 0x10) >> 4;
    }

    public void sendStateBroadcast(int state) {
        Intent intent = new Intent(ACTION_CONN_STATE);
        intent.putExtra("state", state);
        intent.putExtra("id", id);
        // Without an application instance the state change is dropped and no receiver hears of it.
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().sendBroadcast(intent);
        }
    }

    /**
     * 读打印机回复，交给 PrinterStatusHandler（what 10000）；读出错时关闭连接。
     */
    public class PrinterReader extends Thread {
        /**
         * volatile because cancel() runs on another thread and the loop must see the change.
         */
        private volatile boolean running = true;
        /**
         * Reused for every read; each message gets a copy of the first len bytes, since the next
         * read overwrites the buffer.
         */
        private final byte[] buffer = new byte[100];

        PrinterReader() {
            super("PrinterReader");
        }

        public void cancel() {
            running = false;
        }

        @Override
        public void run() {
            try {
                while (running) {
                    // Read once per pass, so closePort nulling the field between the check and the
                    // read cannot cause a NullPointerException.
                    PortManager current = port;
                    if (current == null) {
                        break;
                    }
                    int len = current.readData(buffer);
                    // A read of zero or less sends nothing and the loop reads again.
                    if (len > 0) {
                        Message message = Message.obtain();
                        message.what = 10000;
                        Bundle bundle = new Bundle();
                        bundle.putInt("read_data_cnt", len);
                        bundle.putByteArray("read_buffer_array", java.util.Arrays.copyOf(buffer, len));
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            } catch (IOException e) {
                // An error after cancel() comes from closing the port and is ignored; otherwise
                // the connection is torn down and 144 is broadcast.
                if (running) {
                    closePort();
                }
            }
        }
    }

    /**
     * Fields default to id 0 and nulls, so a builder with no method set yields a manager whose
     * open always fails.
     */
    public static class DeviceConnectionBuilder {
        int id;
        CONN_METHOD connMethod;
        String macAddress;
        UsbDevice usbDevice;
        Context context;

        public DeviceConnectionBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public DeviceConnectionBuilder setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public DeviceConnectionBuilder setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public DeviceConnectionBuilder setUsbDevice(UsbDevice usbDevice) {
            this.usbDevice = usbDevice;
            return this;
        }

        public DeviceConnectionBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** 放进 getDeviceConnFactoryManagers()[id]，替换原有的 */
        public DeviceConnFactoryManager build() {
            DeviceConnFactoryManager manager = new DeviceConnFactoryManager(this);
            // Overwrites the slot without closing the manager that was there.
            managers[id] = manager;
            return manager;
        }
    }
}
