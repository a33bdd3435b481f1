/*
 * Opens, on whatever thread runs it, the port of the shared DeviceConnFactoryManager slot chosen
 * by the fragment's printerIndex, which is read at run time rather than at construction.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;

class ConnectTask implements Runnable {
    final TicketPrinterDeviceSelectHandler handler;

    ConnectTask(TicketPrinterDeviceSelectHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[handler.fragment.printerIndex].openPort();
    }
}
