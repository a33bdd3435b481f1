/*
 * Receives taps on the member-level CheckBox from the view binding; the base class drops a click
 * that comes too soon after an accepted one before doClick runs.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberLevelClickListener extends DebouncingOnClickListener {
  final MemberManagementFragment_ViewBinding binding;
  final MemberManagementFragment fragment;

  MemberLevelClickListener(MemberManagementFragment_ViewBinding binding, MemberManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment tells the views apart by the view's id.
    fragment.onClicks(view);
  }
}
