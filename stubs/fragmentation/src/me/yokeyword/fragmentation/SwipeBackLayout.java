/*
 * Small stand-in for Fragmentation's swipe-back module (me.yokeyword:fragmentationx-swipeback
 * 1.0.2), written from the app's calls: the layout that lets a fragment or an activity be closed
 * by dragging it from the left edge.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Wraps one content view. A horizontal drag that starts within the edge zone moves the content to
 * the right; released past a third of the width it closes the fragment (pop) or the activity
 * (finish), otherwise the content goes back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum EdgeLevel {
        MAX, MIN, MED
    }

    private static final float CLOSE_FRACTION = 0.3f;

    private final int mTouchSlop;
    private int mEdgeSize;
    private boolean mEnable = true;
    private View mContentView;
    private Fragment mFragment;
    private Activity mActivity;

    private float mDownX;
    private float mDownY;
    private boolean mTracking;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setEdgeLevel(EdgeLevel.MIN);
    }

    public void setEdgeLevel(EdgeLevel edgeLevel) {
        int width = getResources().getDisplayMetrics().widthPixels;
        if (edgeLevel == EdgeLevel.MAX) {
            mEdgeSize = width;
        } else if (edgeLevel == EdgeLevel.MED) {
            mEdgeSize = width / 2;
        } else {
            mEdgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public void setEdgeLevel(int widthPixel) {
        mEdgeSize = widthPixel;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void attachToFragment(Fragment fragment, View view) {
        mFragment = fragment;
        mContentView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (decorChild == null || decorChild == this) return;
        decor.removeView(decorChild);
        mContentView = decorChild;
        addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mContentView == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX <= mEdgeSize && canSwipeBack();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mTracking && dx > mTouchSlop && dx > Math.abs(dy)) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContentView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mTracking = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * CLOSE_FRACTION) {
                    // Past the threshold, this stub puts the content back at once and then pops or
                    // finishes. The real library's layout first lets the content slide off to the
                    // right and draws an edge shadow while it is dragged. This stub draws no
                    // shadow and has no slide-off.
                    mContentView.setTranslationX(0);
                    close();
                } else {
                    mContentView.animate().translationX(0).setDuration(150).start();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canSwipeBack() {
        if (mFragment != null) {
            return mFragment.isAdded() && mFragment.getParentFragmentManager().getBackStackEntryCount() > 1;
        }
        if (mActivity instanceof SwipeBackActivity) {
            return ((SwipeBackActivity) mActivity).swipeBackPriority();
        }
        return mActivity != null;
    }

    private void close() {
        if (mFragment != null) {
            if (mFragment instanceof SupportFragment) {
                ((SupportFragment) mFragment).pop();
            } else if (mFragment.isAdded()) {
                mFragment.getParentFragmentManager().popBackStack();
            }
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }
}
