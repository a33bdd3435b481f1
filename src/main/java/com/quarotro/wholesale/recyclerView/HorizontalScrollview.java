package com.quarotro.wholesale.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays all children in one row and scrolls them horizontally by drag and fling.
 */
public class HorizontalScrollview extends ViewGroup {
    private List<Margins> childRects = new ArrayList();
    int contentHeight;
    int contentWidth;
    Scroller scroller;
    int lastX = 0;
    int lastY = 0;
    /**
     * Running x position for the next child. onMeasure resets it to the left padding.
     */
    int nextChildLeft = getPaddingLeft();
    VelocityTracker velocityTracker;

    public HorizontalScrollview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller();
    }

    public HorizontalScrollview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initScroller();
    }

    // Limits a scroll step so the content never scrolls past either edge
    private int clampScrollDelta(int i) {
        // Content no wider than the view cannot scroll at all.
        if (this.contentWidth - getWidth() <= 0) {
            return 0;
        }
        // A negative finger delta scrolls toward the end. With content 1000, width 400, scrollX
        // 550 and a delta of -100, it returns -50.
        if (i <= 0) {
            if (getScrollX() == this.contentWidth - getWidth()) {
                return 0;
            }
            return -Math.min((this.contentWidth - getWidth()) - getScrollX(), Math.abs(i));
        } else if (getScrollX() == 0) {
            return 0;
        } else {
            return Math.min(Math.abs(getScrollX()), i);
        }
    }

    private void initScroller() {
        this.scroller = new Scroller(getContext());
        this.velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Each child's slot spans left margin, measured width and right margin. All tops sit at the
     * top padding plus the child's top margin.
     */
    private void addChildRect(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        Margins margins = new Margins();
        margins.setLeft(this.nextChildLeft + marginLayoutParams.leftMargin);
        margins.setRight(margins.getLeft() + view.getMeasuredWidth());
        margins.setTop(getPaddingTop() + marginLayoutParams.topMargin);
        margins.setBottom(margins.getTop() + view.getMeasuredHeight());
        this.contentWidth += ((margins.getRight() + marginLayoutParams.rightMargin) - margins.getLeft()) + marginLayoutParams.leftMargin;
        this.nextChildLeft += ((margins.getRight() + marginLayoutParams.rightMargin) - margins.getLeft()) + marginLayoutParams.leftMargin;
        // Content height is the tallest child plus its vertical margins.
        this.contentHeight = Math.max(((margins.getBottom() - margins.getTop()) + marginLayoutParams.bottomMargin) + marginLayoutParams.topMargin, this.contentHeight);
        this.childRects.add(margins);
    }

    /**
     * The animation runs for 500 ms on the x axis only. invalidate() starts the computeScroll
     * cycle.
     */
    private void animateScrollBy(int i) {
        this.scroller.startScroll(getScrollX(), 0, i, 0, 500);
        invalidate();
    }

    @Override // android.view.View
    public void computeScroll() {
        // Keeps redrawing until the Scroller reports the animation finished.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override // android.view.ViewGroup
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        // Releases the tracker obtained in initScroller or onTouchEvent.
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are DOWN, UP and MOVE. A DOWN during a running animation stops it and
        // takes the gesture.
        if (action != 0) {
            if (action != 1) {
                // A move is taken over only when it is more horizontal than vertical.
                if (action == 2) {
                    int x2 = x - this.lastX;
                    int i = y - this.lastY;
                    if (Math.abs(x2) > Math.abs(i)) {
                        z = true;
                    }
                }
            }
        } else if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
            z = true;
        }
        // Positions are stored on every event so onTouchEvent's deltas continue from here.
        this.lastX = x;
        this.lastY = y;
        return z;
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int childCount = getChildCount();
        for (int i5 = 0; i5 < childCount; i5++) {
            View childAt = getChildAt(i5);
            childAt.layout(this.childRects.get(i5).getLeft(), this.childRects.get(i5).getTop(), this.childRects.get(i5).getRight(), this.childRects.get(i5).getBottom());
        }
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i2);
        int size2 = View.MeasureSpec.getSize(i);
        measureChildren(i, i2);
        int childCount = getChildCount();
        this.contentHeight = 0;
        this.contentWidth = 0;
        this.nextChildLeft = getPaddingLeft();
        this.childRects.clear();
        for (int i3 = 0; i3 < childCount; i3++) {
            View childAt = getChildAt(i3);
            ViewGroup.LayoutParams childParams = childAt.getLayoutParams();
            addChildRect(childAt, childParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) childParams : new ViewGroup.MarginLayoutParams(childParams));
        }
        this.contentHeight += getPaddingBottom() + getPaddingTop();
        this.contentWidth += getPaddingLeft() + getPaddingRight();
        // -2 is WRAP_CONTENT. A wrapped width is capped at the available width.
        if (getLayoutParams().width == -2 && getLayoutParams().height == -2) {
            setMeasuredDimension(Math.min(this.contentWidth, size2), this.contentHeight);
        } else if (getLayoutParams().height == -2) {
            setMeasuredDimension(size2, this.contentHeight);
        } else if (getLayoutParams().width == -2) {
            setMeasuredDimension(Math.min(this.contentWidth, size2), size);
        } else {
            setMeasuredDimension(size2, size);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    int x2 = x - this.lastX;
                    int i = this.lastY;
                    // The delta is negated because moving the finger right must lower scrollX.
                    scrollBy(-clampScrollDelta(x2), 0);
                }
            } else {
                // Velocity is in pixels per second. A fling under 50 px/s does not move, and
                // faster ones travel up to the velocity in pixels, clamped to the edges.
                this.velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = this.velocityTracker.getXVelocity();
                animateScrollBy(Math.abs(xVelocity) >= 50.0f ? -clampScrollDelta((int) xVelocity) : 0);
                this.velocityTracker.clear();
            }
        } else if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
        }
        this.lastX = x;
        this.lastY = y;
        // Always consumes the event so later MOVE and UP events of the gesture arrive here.
        return true;
    }
}
