/*
 * Feeds each animation frame's float value into the view's progressDegrees and asks for a redraw
 * with postInvalidate.
 */
package com.quarotro.wholesale.widget.cirque;

import android.animation.ValueAnimator;

/**
 * ValueAnimator.AnimatorUpdateListener for CirqueProgressControlView animations.
 */
class CirqueAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final CirqueProgressControlView view;

    CirqueAnimationListener(CirqueProgressControlView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values, or this cast throws ClassCastException.
        view.progressDegrees = (Float) animation.getAnimatedValue();
        view.postInvalidate();
    }
}
