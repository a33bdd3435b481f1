/*
 * Small stand-in for Fragmentation (me.yokeyword:fragmentationx 1.0.2), written from the app's
 * calls: the interface SupportFragment implements and that start/load/show methods take.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The callbacks and result methods of a Fragmentation fragment. Every implementation is an
 * androidx Fragment (SupportFragment).
 */
public interface ISupportFragment {
    // ResultCode
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void post(Runnable runnable);

    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    boolean onBackPressedSupport();
}
