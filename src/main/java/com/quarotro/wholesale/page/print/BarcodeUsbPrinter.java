/*
 * Keeps one USB label-printer port in static fields shared by every caller: connect swaps it
 * inside a task on PrintTaskDispatcher, disconnect clears it, and the status methods read
 * whichever port is current. open(), prepare() and init() all reopen a dropped port with its last
 * settings. Status queries throw IOException when no port exists.
 */
package com.quarotro.wholesale.page.print;

import android.content.Context;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.PortManager;
import com.gprinter.io.UsbPort;
import com.gprinter.utils.Command;

import java.io.IOException;

/**
 * USB 条码（标签）打印机的静态持有者，与 UsbPrinterManager、BluetoothPrinterManager 同样用法；
 * 连接任务同样排进 PrintTaskDispatcher。所有方法都可在未连接时调用。
 */
public class BarcodeUsbPrinter {
    /**
     * Created lazily by getInstance() and cleared by disconnect(); the static methods never use
     * it.
     */
    public static BarcodeUsbPrinter instance = null;
    /**
     * Null until a connect task opens a port and again after disconnect(); several readers copy it
     * to a local so a concurrent disconnect cannot null it between check and use.
     */
    public static PortManager printer = null;
    /**
     * The PrinterDevices the current port was built from, returned by getPort() and
     * getConnection().
     */
    static PrinterDevices settings = null;

    public static BarcodeUsbPrinter getInstance() {
        if (instance == null) {
            instance = new BarcodeUsbPrinter();
        }
        return instance;
    }

    /**
     * 关掉旧的打印机（等 2 秒）后用新参数建 USB 端口并打开；结果经参数里的回调通知。
     */
    public static void connect(final PrinterDevices devices, Context context) {
        // Deferred to PrintTaskDispatcher, so connect() returns before the port is open and
        // isConnected() can stay false until the task has run.
        PrintTaskDispatcher.getInstance().enqueue(new Runnable() {
            @Override
            public void run() {
                // Locks the class, the same monitor as the static synchronized disconnect(), so a
                // disconnect cannot interleave with the swap.
                synchronized (BarcodeUsbPrinter.class) {
                    if (printer != null) {
                        printer.closePort();
                        try {
                            // An interrupt cuts the pause short and is swallowed, so the open
                            // below still follows.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {

                        }
                    }
                    // A null devices only closes the old port: printer still points at the closed
                    // port and settings keeps its old value.
                    if (devices != null) {
                        settings = devices;
                        printer = new UsbPort(devices);
                        printer.openPort();
                    }
                }
            }
        });
    }

    /**
     * 同 UsbPrinterManager.disconnect()：也会关掉共用的 PrintTaskDispatcher。
     */
    public static synchronized void disconnect() {
        // With no port nothing is closed and the shared dispatcher keeps running.
        if (printer == null) {
            return;
        }
        PrintTaskDispatcher.getInstance().shutdown();
        printer.closePort();
        printer = null;
        settings = null;
        // Clearing instance makes the next getInstance() build a new holder.
        instance = null;
    }

    public static PortManager getPrinter() {
        return printer;
    }

    public static boolean isConnected() {
        // True only with a port whose getConnectStatus() reports connected; isOpened() and
        // isPrintReady() give the same answer.
        return printer != null && printer.getConnectStatus();
    }

    public static boolean isOpened() {
        return isConnected();
    }

    public static boolean isPrintReady() {
        return isConnected();
    }

    public static Command getCommandType() {
        PortManager p = printer;
        return p == null ? null : p.getCommand();
    }

    /**
     * 写数据前确认端口已打开：连接断开时用原参数重新打开。
     */
    public static void open() {
        // Acts only on an existing port that reports disconnected; with no port nothing happens,
        // so a connect must have run first.
        if (printer != null && !printer.getConnectStatus()) {
            printer.openPort();
        }
    }

    public static void prepare() {
        open();
    }

    public static void init() {
        open();
    }

    /**
     * 按指令类型查询打印机状态，见 PortManager.getPrinterStatus；timeout 不用。
     */
    public static int writeCommand(Command command, long timeout) throws IOException {
        PortManager p = printer;
        // Throws rather than returning a code, so callers can tell no port apart from a status
        // value.
        if (p == null) {
            throw new IOException("printer not connected");
        }
        return p.getPrinterStatus(command);
    }

    /**
     * 按连接参数里的指令类型查询打印机状态。
     */
    public static int readStatus(PrinterDevices devices, long timeout) throws IOException {
        PortManager p = printer;
        if (p == null) {
            throw new IOException("printer not connected");
        }
        // devices is used only for its command type, which may differ from the settings the port
        // was built with; a null devices throws NullPointerException.
        return p.getPrinterStatus(devices.getCommand());
    }

    public static int queryStatus(PrinterDevices devices, long timeout) throws IOException {
        return readStatus(devices, timeout);
    }

    /** 当前打印机的连接参数（USB 设备等） */
    public PrinterDevices getPort() {
        // Instance methods return the static settings, so every instance gives the same value.
        return settings;
    }

    public PrinterDevices getConnection() {
        return settings;
    }
}
