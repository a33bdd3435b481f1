/*
 * Process-wide singleton holding one int status; getInstance builds it lazily with double-checked
 * locking on a volatile field, so racing first calls share one instance.
 */
package com.valnono.haide.lib_common.util;

/**
 * 应用全局状态（启动页初始化完成后设置）
 */
public class AppUtils {

    private static volatile AppUtils instance;

    private int appStatus;

    private AppUtils() {
    }

    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
