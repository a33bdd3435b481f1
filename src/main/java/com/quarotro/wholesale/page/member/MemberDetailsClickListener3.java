/*
 * Delegates clicks to MemberDetailsFragment.onClicks and adds no logic of its own. Repeat clicks
 * arriving in quick succession are filtered out by the DebouncingOnClickListener base before
 * doClick runs.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberDetailsClickListener3 extends DebouncingOnClickListener {

    final MemberDetailsFragment_ViewBinding binding;
    final MemberDetailsFragment fragment;

    MemberDetailsClickListener3(MemberDetailsFragment_ViewBinding binding, MemberDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
