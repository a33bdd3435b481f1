/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the default vertical transition (BaseActivity.onCreateFragmentAnimator()).
 */
package me.yokeyword.fragmentation.anim;

/**
 * Vertical transition. The library ships its own slide-up animations; the stand-in names the
 * framework's fade animations instead.
 */
public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        super(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
