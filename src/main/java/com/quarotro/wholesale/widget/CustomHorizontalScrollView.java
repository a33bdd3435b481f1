package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that reports every change of its scroll position, so that a title row, the
 * list rows and a bottom row can be kept at the same x offset (表格横向滚动同步).
 * One listener of each kind can be set; setting one replaces the previous listener of that kind.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private OnScrollChangedListener scrollChangedListener;
    private OnCustomScrollChangeListener customScrollChangeListener;
    private HorizontalItemScrollView.OnCustomScrollChangeListener touchScrollChangeListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 滚动监听，参数与 View.onScrollChanged 相同
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    /**
     * 滚动监听，只给出新位置
     */
    public interface OnCustomScrollChangeListener {
        void onCustomScrollChangeListener(View view, int x, int y);
    }

    public void setOnCustomScrollChangeListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.customScrollChangeListener = listener;
    }

    /**
     * The listener also hears when a finger goes down on this view (onTouch) and when it is lifted
     * or the gesture is cancelled (onReleaseTouch).
     */
    public void setOnCustomScrollChangeListener(HorizontalItemScrollView.OnCustomScrollChangeListener listener) {
        this.touchScrollChangeListener = listener;
    }

    /**
     * How far the content can scroll, in pixels: the child's width minus the visible width, and
     * 0 when there is no child or the child fits. A 1000 px child in a 400 px view gives 600.
     */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, child.getWidth() - visible);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (customScrollChangeListener != null) {
            customScrollChangeListener.onCustomScrollChangeListener(this, l, t);
        }
        if (touchScrollChangeListener != null) {
            touchScrollChangeListener.onScrollChange(l, t);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchScrollChangeListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchScrollChangeListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchScrollChangeListener.onReleaseTouch();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
