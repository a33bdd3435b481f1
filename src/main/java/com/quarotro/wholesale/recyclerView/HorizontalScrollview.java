/*
 * ViewGroup that lays its children out in one left-to-right row and lets the user drag or fling
 * the row sideways when it is wider than the view. onMeasure measures every child and records its
 * rectangle in childRects, and onLayout applies these by child index. Touch handling shares lastX
 * and lastY between onInterceptTouchEvent and onTouchEvent: a drag moves the content through
 * scrollBy, and a release starts a 500 ms Scroller animation that computeScroll advances frame by
 * frame, with every step clamped to the range 0 to contentWidth minus the view width.
 */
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

public class HorizontalScrollview extends ViewGroup {
    private List<Margins> childRects = new ArrayList();
    int contentHeight;
    int contentWidth;
    Scroller scroller;
    int lastX = 0;
    int lastY = 0;
    int nextChildLeft = getPaddingLeft();
    VelocityTracker velocityTracker;

    public HorizontalScrollview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller();
    }

    public HorizontalScrollview(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initScroller();
    }

    // Limits a scroll step so the content never scrolls past either edge
    private int clampScrollDelta(int delta) {
        if (this.contentWidth - getWidth() <= 0) {
            return 0;
        }
        // delta is the finger's x movement; a leftward move scrolls right, up to contentWidth -
        // width. Example: content 1000, width 400, scrollX 550, delta -80 gives -min(50, 80) =
        // -50, and the caller's scrollBy(50) stops exactly at 600.
        if (delta <= 0) {
            if (getScrollX() == this.contentWidth - getWidth()) {
                return 0;
            }
            return -Math.min((this.contentWidth - getWidth()) - getScrollX(), Math.abs(delta));
        } else if (getScrollX() == 0) {
            return 0;
        } else {
            return Math.min(Math.abs(getScrollX()), delta);
        }
    }

    private void initScroller() {
        this.scroller = new Scroller(getContext());
        this.velocityTracker = VelocityTracker.obtain();
    }

    private void addChildRect(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        Margins margins = new Margins();
        margins.setLeft(this.nextChildLeft + marginLayoutParams.leftMargin);
        margins.setRight(margins.getLeft() + view.getMeasuredWidth());
        margins.setTop(getPaddingTop() + marginLayoutParams.topMargin);
        margins.setBottom(margins.getTop() + view.getMeasuredHeight());
        // The content grows by the child width plus both horizontal margins: padding 10, margins 5
        // and width 100 place the child at 15..115 and move the next start to 120.
        this.contentWidth += ((margins.getRight() + marginLayoutParams.rightMargin) - margins.getLeft()) + marginLayoutParams.leftMargin;
        this.nextChildLeft += ((margins.getRight() + marginLayoutParams.rightMargin) - margins.getLeft()) + marginLayoutParams.leftMargin;
        this.contentHeight = Math.max(((margins.getBottom() - margins.getTop()) + marginLayoutParams.bottomMargin) + marginLayoutParams.topMargin, this.contentHeight);
        this.childRects.add(margins);
    }

    private void animateScrollBy(int dx) {
        // Scrolls only horizontally, over a fixed 500 ms; invalidate leads to computeScroll, which
        // applies each step.
        this.scroller.startScroll(getScrollX(), 0, dx, 0, 500);
        invalidate();
    }

    @Override // android.view.View
    public void computeScroll() {
        // While the animation runs, each frame moves to the scroller's current position and
        // schedules another frame, stopping once computeScrollOffset reports the end.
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
        boolean intercept = false;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        // A DOWN during a running animation stops it and takes the gesture.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    int dx = x - this.lastX;
                    int dy = y - this.lastY;
                    // A move that is more horizontal than vertical since the previous event takes
                    // the gesture from the child; vertical moves are left to the children.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        intercept = true;
                    }
                }
            }
        } else if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
            intercept = true;
        }
        // Stored for every event so the next move, here or in onTouchEvent, measures its distance
        // from this one.
        this.lastX = x;
        this.lastY = y;
        return intercept;
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Rectangles are in content coordinates and the given bounds are not used; scrolling
            // shifts them through scrollX.
            childAt.layout(this.childRects.get(i).getLeft(), this.childRects.get(i).getTop(), this.childRects.get(i).getRight(), this.childRects.get(i).getBottom());
        }
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        this.contentHeight = 0;
        this.contentWidth = 0;
        this.nextChildLeft = getPaddingLeft();
        this.childRects.clear();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ViewGroup.LayoutParams childParams = childAt.getLayoutParams();
            // Children without margin params are wrapped in MarginLayoutParams, which carry zero
            // margins.
            addChildRect(childAt, childParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) childParams : new ViewGroup.MarginLayoutParams(childParams));
        }
        this.contentHeight += getPaddingBottom() + getPaddingTop();
        this.contentWidth += getPaddingLeft() + getPaddingRight();
        // A wrapped width is capped at the available width.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(Math.min(this.contentWidth, width), this.contentHeight);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(width, this.contentHeight);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(Math.min(this.contentWidth, width), height);
        } else {
            setMeasuredDimension(width, height);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The tracker is released on detach, so it is obtained again when touches arrive after
        // reattachment.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(motionEvent);
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    int dx = x - this.lastX;
                    // The clamped finger movement is applied in the opposite direction, so the
                    // content follows the finger.
                    scrollBy(-clampScrollDelta(dx), 0);
                }
            } else {
                // Velocity is in pixels per second and is then used as a scroll distance, clamped
                // to the remaining range; below 50 the animation moves 0. Example: scrollX 100,
                // range 600, velocity -1200 gives -min(500, 1200) = -500, animating 500 px to the
                // end.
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
        // Returns true for every event so the whole gesture keeps arriving here.
        return true;
    }
}
