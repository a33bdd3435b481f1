/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * common face of every printer port (Bluetooth, USB, serial, Ethernet). Devices are not driven on
 * this machine: each port writes to where its settings point (see StreamPort).
 */
package com.gprinter.io;

import com.gprinter.utils.Command;

import java.io.IOException;
import java.util.Vector;

public abstract class PortManager {

    /** Opens the connection; false when it could not be opened. */
    public abstract boolean openPort();

    /** Closes the connection; true when something was open. */
    public abstract boolean closePort();

    /** Sends the bytes now and empties the vector; false when the port is not open. */
    public abstract boolean writeDataImmediately(Vector<Byte> data) throws IOException;

    /** Sends the bytes now; false when the port is not open. */
    public abstract boolean writeDataImmediately(byte[] data) throws IOException;

    /**
     * Asks the printer for its status in the given command language: 0 ready, 1 busy (TSC/CPCL),
     * -2 out of paper, -3 cover open, -4 overheated or error; -1 when no answer came.
     */
    public abstract int getPrinterStatus(Command command) throws IOException;

    /** Bytes the printer sent back since the last read, at most buffer.length; 0 when none. */
    public abstract int readData(byte[] buffer) throws IOException;

    public abstract boolean getConnectStatus();

    public abstract Command getCommand();

    public abstract void setCommand(Command command);
}
