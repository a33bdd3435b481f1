/*
 * Debounced listener that the view binding installs on the new-member view (tv_new_member); it
 * passes the tapped view to the fragment's onClicks, which also receives the other six bound
 * clickable views.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewMemberClickListener extends DebouncingOnClickListener {
  final MemberManagementFragment_ViewBinding binding;
  final MemberManagementFragment fragment;

  NewMemberClickListener(MemberManagementFragment_ViewBinding binding, MemberManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
