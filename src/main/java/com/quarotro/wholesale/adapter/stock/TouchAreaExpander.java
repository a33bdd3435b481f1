/*
 * Grows a view's hit rectangle, taken in its parent's coordinates, by expandPx on every side and
 * installs it as the parent's TouchDelegate. A negative value shrinks the rectangle instead.
 */
package com.quarotro.wholesale.adapter.stock;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchAreaExpander implements Runnable {
    final View view;
    final int expandPx;
    final View parent;

    TouchAreaExpander(View view, int expandPx, View parent) {
        this.view = view;
        this.expandPx = expandPx;
        this.parent = parent;
    }
    @Override
    public void run() {
        Rect rect = new Rect();
        view.getHitRect(rect);

        // For example, a 40 by 40 view at (10,10) with expandPx 30 ends up covering (-20,-20) to
        // (80,80).
        rect.top -= expandPx;
        rect.bottom += expandPx;
        rect.left -= expandPx;
        rect.right += expandPx;

        parent.setTouchDelegate(new TouchDelegate(rect, view));
    }
}
