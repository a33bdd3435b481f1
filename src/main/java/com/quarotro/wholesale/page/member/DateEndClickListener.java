/*
 * Receives taps on the end-date box that the view binding wires up; the debouncing base drops a
 * click that follows too closely on an accepted one and passes the rest to the fragment's
 * onClicks.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateEndClickListener extends DebouncingOnClickListener {
  final MemberManagementFragment_ViewBinding binding;
  final MemberManagementFragment fragment;

  DateEndClickListener(MemberManagementFragment_ViewBinding binding, MemberManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // onClicks distinguishes the end box by the view's id.
    fragment.onClicks(view);
  }
}
