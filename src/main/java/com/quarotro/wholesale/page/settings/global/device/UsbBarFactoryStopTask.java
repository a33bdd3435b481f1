/*
 * Runnable that stops the DeviceConnUsbBarFactoryManager in the slot given by the fragment's
 * usbIndex. The index is read when the task runs, not when it is created.
 */
package com.quarotro.wholesale.page.settings.global.device;

import com.quarotro.wholesale.page.print.DeviceConnUsbBarFactoryManager;

class UsbBarFactoryStopTask implements Runnable {
    final DeviceHomeFragment homeFragment;

    UsbBarFactoryStopTask(DeviceHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        DeviceConnUsbBarFactoryManager.getDeviceConnFactoryManagers()[homeFragment.usbIndex].stop();
    }
}
