/*
 * Forwards debounced clicks on the cbDeduction check box to MemberPointsFragment.onClicks, so
 * rapid repeat taps are dropped before they reach the fragment.
 */
package com.quarotro.wholesale.page.settings.global.points;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeductionCheckClickListener extends DebouncingOnClickListener {
    final MemberPointsFragment_ViewBinding binding;
    final MemberPointsFragment fragment;

    DeductionCheckClickListener(MemberPointsFragment_ViewBinding viewBinding, MemberPointsFragment fragment) {
        binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only the view is forwarded; the fragment reads the box's checked state itself if it
        // needs it.
        fragment.onClicks(view);
    }
}
