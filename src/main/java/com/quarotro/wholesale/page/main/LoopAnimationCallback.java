/*
 * Restarts an animated vector drawable each time it finishes, so the animation runs in a loop.
 */
package com.quarotro.wholesale.page.main;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

class LoopAnimationCallback extends Animatable2.AnimationCallback {

    final MainFragment fragment;

    LoopAnimationCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        // The base callback runs first, then the drawable is restarted; the cast requires this
        // callback to be registered on an AnimatedVectorDrawable.
        super.onAnimationEnd(drawable);
        ((AnimatedVectorDrawable) drawable).start();
    }
}
