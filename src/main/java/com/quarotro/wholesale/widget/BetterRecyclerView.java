/*
 * Only touch interception is overridden: a down or a second finger's down records which pointer to
 * follow and where it started. Each later move before dragging compares that pointer's travel on
 * both axes with the touch slop and the layout manager's scroll directions. Only a move that
 * passes is handed to RecyclerView's own interception. Once the list is dragging, or for any other
 * action, RecyclerView decides alone.
 */
package com.quarotro.wholesale.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表，行内有横向滚动的表格（条码列表）。
 * A drag only starts a vertical list scroll when it moves more vertically than horizontally, so a
 * sideways drag reaches the row's horizontal scroll view instead of being taken by the list.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * -1 until the first down; after that, the id of the pointer whose start point is held in the
     * two fields below.
     */
    private int scrollPointerId = -1;
    private int initialTouchX;
    private int initialTouchY;
    /**
     * System touch slop in pixels for this display; a move must exceed it on one axis before the
     * list may take the gesture.
     */
    private final int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrollPointerId = e.getPointerId(0);
                // The start point is kept as an int after adding 0.5 and rounding, e.g. 10.2
                // becomes Math.round(10.7) = 11; moves are rounded the same way, so the two stay
                // comparable.
                initialTouchX = Math.round(e.getX() + 0.5f);
                initialTouchY = Math.round(e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the tracked pointer, and its position replaces
                // the start point.
                scrollPointerId = e.getPointerId(actionIndex);
                initialTouchX = Math.round(e.getX(actionIndex) + 0.5f);
                initialTouchY = Math.round(e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(scrollPointerId);
                // The tracked pointer is no longer in the event, so this move is left to the
                // children.
                if (index < 0) {
                    return false;
                }
                int x = Math.round(e.getX(index) + 0.5f);
                int y = Math.round(e.getY(index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    int dx = x - initialTouchX;
                    int dy = y - initialTouchY;
                    LayoutManager layoutManager = getLayoutManager();
                    boolean canScrollHorizontally = layoutManager != null && layoutManager.canScrollHorizontally();
                    boolean canScrollVertically = layoutManager != null && layoutManager.canScrollVertically();
                    boolean startScroll = false;
                    // With a slop of 16 on a vertical list, dx 10 and dy 30 start a scroll, while
                    // dx 40 and dy 30 do not, so that sideways drag stays with the row.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // Because of the short-circuit, super sees this move only when the axis test
                    // passed; otherwise it is not called and the event goes on to the children.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
