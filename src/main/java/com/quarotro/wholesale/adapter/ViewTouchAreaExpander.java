/*
 * A Runnable that enlarges view's touchable area by padding pixels on every side and installs it
 * as target's TouchDelegate, replacing any delegate target already had. Padding 5 turns bounds
 * (0,20)-(40,60) into (-5,15)-(45,65).
 */
package com.quarotro.wholesale.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 向四周扩大 view 的点击区域，交给 target 作为 TouchDelegate
 */
class ViewTouchAreaExpander implements Runnable {
    final View view;
    final int padding;
    final View target;

    ViewTouchAreaExpander(View view, int padding, View target) {
        this.view = view;
        this.padding = padding;
        this.target = target;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        // The rect uses the parent's coordinates and is empty until layout has run, so the result
        // depends on when this runs.
        this.view.getHitRect(rect);
        rect.top -= this.padding;
        rect.bottom += this.padding;
        rect.left -= this.padding;
        rect.right += this.padding;
        this.target.setTouchDelegate(new TouchDelegate(rect, this.view));
    }
}
