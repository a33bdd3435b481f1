package com.quarotro.wholesale.page.print;

import c.b.a.b_2;
import app.usbprinter.w;

import com.gprinter.utils.Command;

import java.io.IOException;

/**
 * Static holder used for TICKET_USB; PrinterConnectTask fills the printer field.
 */
public class UsbPrinterManager {
    public static UsbPrinterManager instance = null;
    public static w printer = null;

    public static int writeCommand(Command command, long timeout) throws IOException {
        return printer.a(command);
    }

    /**
     * Also shuts down the shared dispatcher, clearing queued connect tasks of every printer type.
     */
    public static void disconnect() {
        if (printer == null) {
            return;
        }
        PrintTaskDispatcher.getInstance().shutdown();
        printer.a();
        printer = null;
        instance = null;
    }

    public static void connect(b_2 settings) {
        PrintTaskDispatcher.getInstance().enqueue(new PrinterConnectTask(settings));
    }

    /**
     * No null check; call only when getPrinter() is non-null.
     */
    public static boolean isConnected() {
        return printer.c();
    }

    public static UsbPrinterManager getInstance() {
        if (instance == null) {
            instance = new UsbPrinterManager();
        }
        return instance;
    }

    public static w getPrinter() {
        return printer;
    }

    public static Command getCommandType() {
        return printer.b();
    }

    public static boolean isEscConnected() {
        return printer != null && printer.c() && printer.b() == Command.ESC;
    }
}
