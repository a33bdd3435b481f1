/*
 * Static holder for the ticket USB printer port. connect queues a PrinterConnectTask, which closes
 * any current port and assigns printer to a newly opened one. The query helpers read that port's
 * status and command language. disconnect shuts down the PrintTaskDispatcher singleton before it
 * closes the port and clears both static fields.
 */
package com.quarotro.wholesale.page.print;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.io.PortManager;

import com.gprinter.utils.Command;

import java.io.IOException;

public class UsbPrinterManager {
    public static UsbPrinterManager instance = null;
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
        PrintTaskDispatcher.getInstance().enqueue(new PrinterConnectTask(settings));
    }

    public static boolean isConnected() {
        return printer.getConnectStatus();
    }

    public static UsbPrinterManager getInstance() {
        if (instance == null) {
            instance = new UsbPrinterManager();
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
     * Returns false while printer is null, before any connect task has assigned it.
     */
    public static boolean isEscConnected() {
        return printer != null && printer.getConnectStatus() && printer.getCommand() == Command.ESC;
    }
}
