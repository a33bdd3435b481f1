/*
 * Small stand-in for Fragmentation's swipe-back module (me.yokeyword:fragmentationx-swipeback
 * 1.0.2), written from the app's calls: a SupportFragment whose view can be wrapped in a
 * SwipeBackLayout (attachToSwipeBack) and closed by a drag from the left edge.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout mSwipeBackLayout;

    /**
     * Wraps the fragment's view; return the result from onCreateView.
     */
    public View attachToSwipeBack(View view) {
        getSwipeBackLayout().attachToFragment(this, view);
        return mSwipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) {
            mSwipeBackLayout = new SwipeBackLayout(requireContext());
        }
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        getSwipeBackLayout().setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        getSwipeBackLayout().setEdgeLevel(widthPixel);
    }
}
