/*
 * Small stand-in for the Gprinter printer SDK (com.gprinter.*), written from the app's calls: the
 * connection settings of one printer (how it is reached, where, which command language, who hears
 * its events), made with PrinterDevices.Build.
 */
package com.gprinter.bean;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

public class PrinterDevices {
    private final ConnMethod connMethod;
    private final String macAddress;
    private final String ip;
    private final int port;
    private final UsbDevice usbDevice;
    private final String serialPort;
    private final int baudrate;
    private final CallbackListener callbackListener;
    private final Context context;
    private volatile Command command;
    private volatile String deviceName;

    protected PrinterDevices(Build build) {
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
        this.ip = build.ip;
        this.port = build.port;
        this.usbDevice = build.usbDevice;
        this.serialPort = build.serialPort;
        this.baudrate = build.baudrate;
        this.callbackListener = build.callbackListener;
        this.context = build.context;
        this.command = build.command;
    }

    public ConnMethod getConnMethod() {
        return connMethod;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }

    public String getSerialPort() {
        return serialPort;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public Context getContext() {
        return context;
    }

    public Command getCommand() {
        return command;
    }

    /** The ports store the command language they detected here. */
    public void setCommand(Command command) {
        this.command = command;
    }

    /** Bluetooth connects with an insecure RFCOMM socket. */
    public boolean isSecure() {
        return false;
    }

    /** The Bluetooth port notes the remote device's name here once it is found. */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "PrinterDevices{connMethod=" + connMethod + ", macAddress=" + macAddress + ", ip=" + ip
                + ", port=" + port + ", serialPort=" + serialPort + ", command=" + command + "}";
    }

    public static class Build {
        ConnMethod connMethod;
        String macAddress;
        String ip;
        int port = 9100;
        UsbDevice usbDevice;
        String serialPort;
        int baudrate = 9600;
        Command command;
        CallbackListener callbackListener;
        Context context;

        public Build setContext(Context context) {
            this.context = context;
            return this;
        }

        public Build setConnMethod(ConnMethod connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        public Build setUsbDevice(UsbDevice usbDevice) {
            this.usbDevice = usbDevice;
            return this;
        }

        public Build setSerialPort(String serialPort) {
            this.serialPort = serialPort;
            return this;
        }

        public Build setBaudrate(int baudrate) {
            this.baudrate = baudrate;
            return this;
        }

        public Build setCommand(Command command) {
            this.command = command;
            return this;
        }

        public Build setCallbackListener(CallbackListener callbackListener) {
            this.callbackListener = callbackListener;
            return this;
        }

        public PrinterDevices build() {
            return new PrinterDevices(this);
        }
    }
}
