/*
 * Widens a view's touch area by a fixed number of pixels on each side by installing a
 * TouchDelegate on its parent.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

class TouchAreaExpander implements Runnable {
  final View target;
  final int padding;
  final View parent;

  TouchAreaExpander(View target, int padding, View parent) {
    this.target = target;
    this.padding = padding;
    this.parent = parent;
  }

  @Override
  public void run() {
    Rect rect = new Rect();
    // This runs after layout, so the hit rect in parent coordinates is set. For example, (100, 10,
    // 140, 50) with padding 20 gives (80, -10, 160, 70).
    target.getHitRect(rect);
    rect.top -= padding;
    rect.bottom += padding;
    rect.left -= padding;
    rect.right += padding;
    // A view holds one touch delegate, so a later call on the same parent replaces this one.
    parent.setTouchDelegate(new TouchDelegate(rect, target));
  }
}
