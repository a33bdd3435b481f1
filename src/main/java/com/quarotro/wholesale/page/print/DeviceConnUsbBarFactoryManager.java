/*
 * Subclass with its own four-slot array: the nested builder overrides build() to create this type
 * and store it there, leaving the base class's array untouched.
 */
package com.quarotro.wholesale.page.print;

/**
 * USB 条码（标签）打印机的连接，按编号放在自己的数组里；用法同 DeviceConnFactoryManager。
 */
public class DeviceConnUsbBarFactoryManager extends DeviceConnFactoryManager {
    /**
     * Shadows the base class's array; the base getDeviceConnFactoryManagers() still returns the
     * base array, not this one.
     */
    private static final DeviceConnUsbBarFactoryManager[] managers = new DeviceConnUsbBarFactoryManager[4];

    protected DeviceConnUsbBarFactoryManager(DeviceConnFactoryManager.DeviceConnectionBuilder builder) {
        super(builder);
    }

    public static DeviceConnUsbBarFactoryManager[] getDeviceConnFactoryManagers() {
        return managers;
    }

    public static DeviceConnUsbBarFactoryManager[] getManagers() {
        return managers;
    }

    public static class DeviceConnectionBuilder extends DeviceConnFactoryManager.DeviceConnectionBuilder {
        @Override
        public DeviceConnUsbBarFactoryManager build() {
            DeviceConnUsbBarFactoryManager manager = new DeviceConnUsbBarFactoryManager(this);
            managers[id] = manager;
            return manager;
        }
    }

    /**
     * Adds nothing; another name for this class's DeviceConnectionBuilder.
     */
    public static class Builder extends DeviceConnectionBuilder {
    }
}
