/*
 * Lazily built process-wide singleton that holds one int status through setAppStatus; getInstance
 * uses double-checked locking on a volatile field, so concurrent first calls get the same
 * instance.
 */
package com.valnono.haide.lib_common.util;

/**
 * 记录应用当前的启动状态（启动页开始时设置）
 */
public class AppStatusManager {

    private static volatile AppStatusManager instance;

    private int appStatus;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (instance == null) {
            synchronized (AppStatusManager.class) {
                if (instance == null) {
                    instance = new AppStatusManager();
                }
            }
        }
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
