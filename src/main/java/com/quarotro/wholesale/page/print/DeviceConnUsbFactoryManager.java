/*
 * Subclass with its own four-slot array: the nested builder overrides build() to create this type
 * and store it there, leaving the base class's array untouched.
 */
package com.quarotro.wholesale.page.print;

/**
 * USB 小票打印机的连接，按编号放在自己的数组里；用法同 DeviceConnFactoryManager。
 */
public class DeviceConnUsbFactoryManager extends DeviceConnFactoryManager {
    /**
     * Shadows the base class's array; calls through the base class still see the base array.
     */
    private static final DeviceConnUsbFactoryManager[] managers = new DeviceConnUsbFactoryManager[4];

    protected DeviceConnUsbFactoryManager(DeviceConnFactoryManager.DeviceConnectionBuilder builder) {
        super(builder);
    }

    public static DeviceConnUsbFactoryManager[] getDeviceConnFactoryManagers() {
        return managers;
    }

    public static DeviceConnUsbFactoryManager[] getManagers() {
        return managers;
    }

    public static class DeviceConnectionBuilder extends DeviceConnFactoryManager.DeviceConnectionBuilder {
        @Override
        public DeviceConnUsbFactoryManager build() {
            DeviceConnUsbFactoryManager manager = new DeviceConnUsbFactoryManager(this);
            // Ids outside 0 to 3 throw ArrayIndexOutOfBoundsException, and an existing entry is
            // replaced without being closed.
            managers[id] = manager;
            return manager;
        }
    }
}
