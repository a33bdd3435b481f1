package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stops intercepting once a move drifts far enough sideways, so horizontally scrolling children
 * keep the gesture.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * minimum distance user must swipe before touch events will be delegated to child views
     * */
    private int touchSlop = 0;

    private float prevX = 0;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                prevX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The distance is measured from the ACTION_DOWN x, in pixels. A slop of 24 gives a
                // threshold of 84. Smaller moves fall through to super.
                if (Math.abs(ev.getX() - prevX) > touchSlop + 60) {
                    return false;
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
