/*
 * Handles pressing back twice to exit, using one static timestamp shared by every activity. A
 * press more than 2000 ms after the last recorded one only shows a toast and records the time. A
 * press within 2000 ms finishes every activity through ActivityContainer and then the caller.
 */
package com.valnono.haide.lib_common.util;

import android.app.Activity;
import android.widget.Toast;

import com.valnono.haide.lib_common.base.ActivityContainer;

/**
 * 页面管理：退出应用
 */
public class PageManageUtil {

    /**
     * 两次返回键的最大间隔（毫秒）
     */
    private static final long EXIT_INTERVAL = 2000;

    private static long lastExitPressTime;

    private PageManageUtil() {
    }

    /**
     * 再按一次退出：第一次只提示，2 秒内再按一次时关闭所有页面
     */
    public static void exitApp(Activity activity) {
        if (activity == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastExitPressTime > EXIT_INTERVAL) {
            lastExitPressTime = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reset makes the next press count as a first press again.
        lastExitPressTime = 0;
        ActivityContainer.finishAllActivity();
        activity.finish();
    }
}
