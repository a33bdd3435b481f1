/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * serial port. Like the real one it writes to the device file its settings name
 * (PrinterDevices.getSerialPort(), e.g. /dev/ttyS1), unless the system property
 * gprinter.serial.<path> points elsewhere (formats in StreamPort); the baud rate is not used.
 */
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;

public class SerialPort extends StreamPort {

    public SerialPort(PrinterDevices devices) {
        super(devices);
    }

    @Override
    String target() {
        String path = devices == null ? null : devices.getSerialPort();
        if (path == null || path.isEmpty()) {
            return null;
        }
        return property("gprinter.serial." + path, path);
    }
}
