package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Row scroll view of the order tables; it scrolls and reports like CustomHorizontalScrollView and
 * holds the touch-aware listener type that CustomHorizontalScrollView also accepts.
 */
public class HorizontalItemScrollView extends CustomHorizontalScrollView {

    public HorizontalItemScrollView(Context context) {
        super(context);
    }

    public HorizontalItemScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalItemScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 手指按下、滚动、抬起的监听
     */
    public interface OnCustomScrollChangeListener {
        /** 手指按下 */
        void onTouch();

        /** 滚动到新位置 */
        void onScrollChange(int x, int y);

        /** 手指抬起或手势取消 */
        void onReleaseTouch();
    }
}
