/*
 * Receives taps on the query view (tv_query) from the view binding; the debouncing base discards a
 * tap that arrives too soon after an accepted one, before doClick runs.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QueryClickListener extends DebouncingOnClickListener {
  final MemberManagementFragment_ViewBinding binding;
  final MemberManagementFragment fragment;

  QueryClickListener(MemberManagementFragment_ViewBinding binding, MemberManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The shared onClicks handler branches on the view's id.
    fragment.onClicks(view);
  }
}
