package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;

class ConnectTask implements Runnable {
    final TicketPrinterDeviceSelectHandler callback;

    ConnectTask(TicketPrinterDeviceSelectHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Opens the manager in slot fragment.printerIndex, which the selecting handler built just
        // before queueing this task.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[callback.fragment.printerIndex].openPort();
    }
}
