/*
 * Receives debounced taps on the clear view (tv_member_clear) from the view binding and hands the
 * view to the fragment's onClicks, which serves all seven bound clickable views.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberClearClickListener extends DebouncingOnClickListener {
  final MemberManagementFragment_ViewBinding binding;
  final MemberManagementFragment fragment;

  MemberClearClickListener(MemberManagementFragment_ViewBinding binding, MemberManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
