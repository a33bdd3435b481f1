/*
 * Shows an indeterminate spinner that serves as the list's loading-more indicator, with its colour
 * set through a tint.
 */
package com.valnono.haide.lib_common.widget.refreshView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 列表底部"加载中"的转圈指示器
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /**
     * 指示器样式 id。只有一种样式（系统的转圈指示器），所以各 id 显示相同。
     */
    public void setIndicatorId(int indicatorId) {
    }

    /**
     * 指示器颜色
     */
    public void setIndicatorColor(int color) {
        // Tinting the indeterminate drawable changes the spinner colour in every view state,
        // because the ColorStateList holds only this one colour.
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
