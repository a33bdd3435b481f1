/*
 * Sets the status bar background colour and icon contrast for an activity on API 23 and later,
 * where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists. Below that level, or with a null activity or
 * window, nothing changes.
 */
package com.valnono.haide.lib_common.util.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色和文字颜色
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 设置状态栏背景色和文字颜色（6.0 及以上）
     *
     * @param darkText   true 深色文字（适合浅色背景），false 浅色文字
     * @param activity   页面
     * @param colorResId 状态栏背景色资源 id，0 时不改背景色
     */
    public static void setStatusTextColor(boolean darkText, Activity activity, int colorResId) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (colorResId != 0) {
            try {
                // The translucent flag has to be cleared and system bar backgrounds drawn by the
                // window, or setStatusBarColor has no visible effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A missing colour resource throws Resources.NotFoundException, which is caught so
                // the text-colour step below still runs.
                window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
            } catch (Resources.NotFoundException e) {
                // 颜色资源不存在时保持原来的颜色
            }
        }
        View decorView = window.getDecorView();
        // Only the light-status-bar bit is toggled on the current flags, so layout and fullscreen
        // flags set elsewhere are kept.
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
