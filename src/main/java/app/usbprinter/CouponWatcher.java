/*
 * Handles two USB broadcasts for one UsbPrinter, reading printer.usbDevice and printer.listener at
 * the moment each broadcast arrives. On a permission result, a grant calls open() again through
 * ThreadUtils.execute, and a denial calls notifyFailure().
 */
package app.usbprinter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.gprinter.utils.ThreadUtils;

/**
 * USB 广播：权限申请的结果，和打印机拔出。
 * 授权后在后台线程重新 open()；拒绝时报连接失败；本打印机拔出时关闭端口并报断开。
 */
class CouponWatcher extends BroadcastReceiver {
    final UsbPrinter printer;

    CouponWatcher(UsbPrinter printer) {
        this.printer = printer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // May be null. Only the detach branch uses it, and that branch checks it for null first.
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        if ("com.android.example.USB_PERMISSION".equals(intent.getAction())) {
            // A broadcast without the grant extra counts as a denial.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        printer.open();
                    }
                });
            } else {
                printer.notifyFailure();
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
            // Devices are matched by device name, so a detach of any other USB device is ignored.
            // If the printer has no device recorded, nothing happens.
            if (device != null && printer.usbDevice != null && device.getDeviceName().equals(printer.usbDevice.getDeviceName())) {
                // The listener is captured before close(), so the disconnect callback still
                // reaches it even if close() changes printer.listener.
                final com.gprinter.utils.CallbackListener listener = printer.listener;
                printer.close();
                if (listener != null) {
                    ThreadUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDisconnect();
                        }
                    });
                }
            }
        }
    }
}
