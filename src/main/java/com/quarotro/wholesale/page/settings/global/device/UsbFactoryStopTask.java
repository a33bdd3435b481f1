/*
 * Runnable that stops the DeviceConnUsbFactoryManager in the slot named by the fragment's
 * usbIndex. The index is read each time run executes.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnUsbFactoryManager;

class UsbFactoryStopTask implements Runnable {
    final DeviceHomeFragment homeFragment;

    UsbFactoryStopTask(DeviceHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        DeviceConnUsbFactoryManager.getDeviceConnFactoryManagers()[homeFragment.usbIndex].stop();
    }
}
