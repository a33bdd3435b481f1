/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * USB port. Opening needs a UsbDevice the app may use (UsbManager.hasPermission, when a context is
 * given); no transfer is made: the printer is reached through the system property
 * gprinter.usb.<device name> (UsbDevice.getDeviceName()), else gprinter.usb, else the file
 * <java.io.tmpdir>/gprinter/usb-<vendorId>-<productId>.bin (formats in StreamPort).
 */
package com.gprinter.io;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.gprinter.bean.PrinterDevices;

public class UsbPort extends StreamPort {

    public UsbPort(PrinterDevices devices) {
        super(devices);
    }

    @Override
    String target() {
        UsbDevice device = devices == null ? null : devices.getUsbDevice();
        if (device == null) {
            return null;
        }
        Context context = devices.getContext();
        if (context != null) {
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (manager != null && !manager.hasPermission(device)) {
                return null;
            }
        }
        return property("gprinter.usb." + device.getDeviceName(), property("gprinter.usb",
                defaultFile("usb-" + device.getVendorId() + "-" + device.getProductId())));
    }
}
