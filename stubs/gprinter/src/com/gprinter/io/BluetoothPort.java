/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * Bluetooth (SPP) port. No radio is used: the printer at a valid MAC address is reached through
 * the system property gprinter.bluetooth.<MAC>, else gprinter.bluetooth, else the file
 * <java.io.tmpdir>/gprinter/bluetooth-<MAC>.bin (formats in StreamPort).
 */
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;

public class BluetoothPort extends StreamPort {

    public BluetoothPort(PrinterDevices devices) {
        super(devices);
    }

    static boolean isMacAddress(String address) {
        return address != null && address.matches("[0-9A-F]{2}(:[0-9A-F]{2}){5}");
    }

    @Override
    String target() {
        String mac = devices == null ? null : devices.getMacAddress();
        if (!isMacAddress(mac)) {
            return null;
        }
        return property("gprinter.bluetooth." + mac, property("gprinter.bluetooth", defaultFile("bluetooth-" + mac)));
    }
}
