package com.printer.device;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;

/**
 * 打印机连接参数：SDK 的 PrinterDevices，外加蓝牙连接用到的设备名和安全连接标记。
 * app.usbprinter 的端口和设备设置页（TicketPrinter*）共用这一个类。
 */
public class PrinterSettings extends PrinterDevices {

    private volatile String deviceName;

    protected PrinterSettings(Builder builder) {
        super(builder);
    }

    /** 蓝牙用非加密（insecure）RFCOMM 连接 */
    public boolean isSecure() {
        return false;
    }

    /** 连接后记下远端蓝牙设备名 */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public static class Builder extends PrinterDevices.Build {

        /** 蓝牙 MAC 地址 */
        public Builder setAddress(String address) {
            setMacAddress(address);
            return this;
        }

        public Builder setCallback(CallbackListener callback) {
            setCallbackListener(callback);
            return this;
        }

        @Override
        public PrinterSettings build() {
            return new PrinterSettings(this);
        }
    }
}
