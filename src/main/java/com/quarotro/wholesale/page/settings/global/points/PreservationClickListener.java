/*
 * Forwards debounced clicks on the fragment's tvPreservation view to
 * MemberPointsFragment.onClicks, so a burst of taps reaches the fragment as one call.
 */
package com.quarotro.wholesale.page.settings.global.points;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreservationClickListener extends DebouncingOnClickListener {
    final MemberPointsFragment_ViewBinding binding;
    final MemberPointsFragment fragment;

    PreservationClickListener(MemberPointsFragment_ViewBinding viewBinding, MemberPointsFragment fragment) {
        binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, and onClicks must distinguish it from
        // tvDeductionPreservation and tvClearPreservation.
        fragment.onClicks(view);
    }
}
