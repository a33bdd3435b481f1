/*
 * Runnable that, when run, disconnects the connection manager held in the fragment's
 * bluetoothIndex slot of the shared DeviceConnFactoryManager array.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnFactoryManager;

class PrinterDisconnectTask implements Runnable {
    final DeviceHomeFragment fragment;
    PrinterDisconnectTask(DeviceHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[fragment.bluetoothIndex].disconnect();
    }
}
