/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the default horizontal transition (BaseFragment.onCreateFragmentAnimator()).
 */
package me.yokeyword.fragmentation.anim;

/**
 * Horizontal transition, named with the framework's slide animations.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
