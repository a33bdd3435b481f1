/*
 * Both touch hooks return false, so the pager never takes a drag from its pages and never consumes
 * a touch itself; only setCurrentItem changes the page.
 */
package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动翻页的 ViewPager：页面只由 setCurrentItem 切换（标签点击），触摸事件交给子 View。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
