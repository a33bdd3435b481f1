/*
 * Static holder for the Bluetooth printer port. connect hands a StaffItemListener task to
 * PrintTaskDispatcher, and the query helpers read the port's connection state and command
 * language. disconnect shuts the dispatcher down before it closes the port and clears both static
 * fields. The instance field only backs getInstance; the state lives in the static printer.
 */
package com.quarotro.wholesale.page.print;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.PortManager;

import com.gprinter.utils.Command;

import java.io.IOException;

public class BluetoothPrinterManager {
    public static BluetoothPrinterManager instance = null;
    public static PortManager printer = null;

    public static int writeCommand(Command command, long timeout) throws IOException {
        return printer.getPrinterStatus(command);
    }

    public static void disconnect() {
        if (printer == null) {
            return;
        }
        PrintTaskDispatcher.getInstance().shutdown();
        printer.closePort();
        printer = null;
        instance = null;
    }

    public static void connect(PrinterDevices settings) {
        // Returns at once; the task runs later on the dispatcher's executor.
        PrintTaskDispatcher.getInstance().enqueue(new StaffItemListener(settings));
    }

    public static void sendCommand(Command command) {
        if (printer == null) {
            return;
        }
        printer.setCommand(command);
    }

    public static boolean isConnected() {
        return printer.getConnectStatus();
    }

    public static BluetoothPrinterManager getInstance() {
        if (instance == null) {
            instance = new BluetoothPrinterManager();
        }
        return instance;
    }

    public static PortManager getPrinter() {
        return printer;
    }

    public static Command getCommandType() {
        return printer.getCommand();
    }

    /**
     * These check printer for null first, so they return false before any port exists.
     */
    public static boolean isTscConnected() {
        return printer != null && printer.getConnectStatus() && printer.getCommand() == Command.TSC;
    }

    public static boolean isEscConnected() {
        return printer != null && printer.getConnectStatus() && printer.getCommand() == Command.ESC;
    }
}
