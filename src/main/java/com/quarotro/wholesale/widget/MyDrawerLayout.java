package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout for the filter drawer of the product and stock pages. DrawerLayout refuses to be
 * measured with anything but EXACTLY, so a wrap_content or unspecified size from the parent is
 * turned into an exact size here (the available size, or the screen size when none is given).
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = exactSize(widthMeasureSpec, getResources().getDisplayMetrics().widthPixels);
        int height = exactSize(heightMeasureSpec, getResources().getDisplayMetrics().heightPixels);
        super.onMeasure(width, height);
    }

    private static int exactSize(int measureSpec, int fallback) {
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY) {
            return measureSpec;
        }
        int size = View.MeasureSpec.getSize(measureSpec);
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.UNSPECIFIED || size == 0) {
            size = fallback;
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
