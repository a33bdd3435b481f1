/*
 * Looks up an attached USB device by the key UsbManager uses in its device list. It returns null
 * when no attached device has that key.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.HashMap;

public class UsbDeviceUtils {
    public static UsbDevice getUsbDevice(Context context, String usbPath) {
        UsbManager mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceHashMap = mUsbManager.getDeviceList();
        return deviceHashMap.get(usbPath);
    }
}
