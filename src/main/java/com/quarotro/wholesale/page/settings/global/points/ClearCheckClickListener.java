/*
 * Forwards debounced clicks on the cbClear check box to MemberPointsFragment.onClicks, so rapid
 * repeat taps are dropped before they reach the fragment.
 */
package com.quarotro.wholesale.page.settings.global.points;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCheckClickListener extends DebouncingOnClickListener {
    final MemberPointsFragment_ViewBinding binding;
    final MemberPointsFragment fragment;

    ClearCheckClickListener(MemberPointsFragment_ViewBinding viewBinding, MemberPointsFragment fragment) {
        binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only the view is forwarded; whatever checked state the box holds is left for onClicks to
        // read.
        fragment.onClicks(view);
    }
}
