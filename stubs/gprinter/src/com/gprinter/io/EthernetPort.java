/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * network (Wi-Fi/Ethernet) port, a TCP socket to the printer's ip and port from its settings
 * (e.g. a loopback server in a test), unless the system property gprinter.ethernet.<ip> points
 * elsewhere (formats in StreamPort).
 */
package com.gprinter.io;

import com.gprinter.bean.PrinterDevices;

public class EthernetPort extends StreamPort {

    public EthernetPort(PrinterDevices devices) {
        super(devices);
    }

    @Override
    String target() {
        String ip = devices == null ? null : devices.getIp();
        if (ip == null || ip.isEmpty()) {
            return null;
        }
        return property("gprinter.ethernet." + ip, "tcp://" + ip + ":" + devices.getPort());
    }
}
