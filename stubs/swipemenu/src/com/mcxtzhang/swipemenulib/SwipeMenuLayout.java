/*
 * Small stand-in for SwipeDelMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout V1.3.0), written
 * from the app's calls: a row layout whose first child fills the width and whose other children
 * form a menu on the right, revealed by dragging the row to the left.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * At most one menu is open at a time: opening one closes the one opened before. While a menu is
 * open, a tap on the content closes it instead of clicking the content.
 */
public class SwipeMenuLayout extends ViewGroup {

    private static SwipeMenuLayout mViewCache;

    private final int mScaleTouchSlop;
    private boolean isSwipeEnable = true;
    private int mRightMenuWidths;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean isUserSwiped;
    private boolean isTouchOnOpenContent;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public boolean isSwipeEnable() {
        return isSwipeEnable;
    }

    /**
     * 设置侧滑功能开关
     */
    public void setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mRightMenuWidths = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        View content = null;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (content == null) {
                content = child;
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                mRightMenuWidths += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // The content fills the row; menu items take the row's height.
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            if (child == content) {
                int innerWidth = width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY), childHeightSpec);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int contentRight = left;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int top = getPaddingTop() + lp.topMargin;
            if (first) {
                first = false;
                int childLeft = left + lp.leftMargin;
                child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                contentRight = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            } else {
                int childLeft = contentRight + lp.leftMargin;
                child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                contentRight = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isUserSwiped = false;
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mLastX = mDownX;
                cancelAnim();
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothClose();
                }
                isTouchOnOpenContent = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float gap = mLastX - ev.getRawX();
                if (!isUserSwiped && Math.abs(ev.getRawX() - mDownX) > mScaleTouchSlop
                        && Math.abs(ev.getRawX() - mDownX) > Math.abs(ev.getRawY() - mDownY)) {
                    isUserSwiped = true;
                }
                if (isUserSwiped) {
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                    int x = (int) Math.max(0, Math.min(mRightMenuWidths, getScrollX() + gap));
                    scrollTo(x, 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isUserSwiped) {
                    // Whether the menu opens or closes depends only on how far the row has been
                    // scrolled. The library also measures the fling speed with a VelocityTracker,
                    // so a quick, short flick that opens a menu there springs back here.
                    if (getScrollX() > mRightMenuWidths * 0.3f) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSwipeEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (isUserSwiped) return true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isUserSwiped) return true;
                    if (isTouchOnOpenContent) {
                        smoothClose();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isUserSwiped || isTouchOnOpenContent) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 平滑展开: reveals the menu.
     */
    public void smoothExpand() {
        mViewCache = this;
        animateTo(mRightMenuWidths);
    }

    /**
     * 平滑关闭: hides the menu.
     */
    public void smoothClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        animateTo(0);
    }

    /**
     * 快速关闭: hides the menu at once.
     */
    public void quickClose() {
        if (mViewCache == this) {
            mViewCache = null;
        }
        cancelAnim();
        scrollTo(0, 0);
    }

    public static SwipeMenuLayout getViewCache() {
        return mViewCache;
    }

    private void animateTo(int x) {
        cancelAnim();
        if (getScrollX() == x) return;
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void cancelAnim() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewCache == this) {
            quickClose();
        }
        super.onDetachedFromWindow();
    }
}
