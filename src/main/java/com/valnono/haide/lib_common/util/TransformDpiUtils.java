/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncating, so
 * 3 dp at density 1.5 gives 4.5 + 0.5, which is 5.
 */
package com.valnono.haide.lib_common.util;

import android.content.Context;

/**
 * dp / px 转换
 */
public class TransformDpiUtils {

    private TransformDpiUtils() {
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
