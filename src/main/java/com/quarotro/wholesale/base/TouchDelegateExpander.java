/*
 * Grows a view's hit rectangle by expandPx on every side and installs it as the parent's
 * TouchDelegate, so taps in that margin reach the view. Example: a hit rect of 100,100 to 140,140
 * with expandPx 20 becomes 80,80 to 160,160.
 */
package com.quarotro.wholesale.base;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchDelegateExpander implements Runnable {
    final View view;
    final int expandPx;
    final View parent;

    TouchDelegateExpander(View view, int expandPx, View parent) {
        this.view = view;
        this.expandPx = expandPx;
        this.parent = parent;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        // The hit rect is in the parent's coordinates and is only correct after layout, which is
        // why BaseFragment posts this to the parent.
        view.getHitRect(rect);

        rect.top -= expandPx;
        rect.bottom += expandPx;
        rect.left -= expandPx;
        rect.right += expandPx;

        TouchDelegate touchDelegate = new TouchDelegate(rect, view);
        parent.setTouchDelegate(touchDelegate);
    }
}
