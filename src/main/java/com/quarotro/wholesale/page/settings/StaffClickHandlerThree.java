/*
 * Forwards clicks from a view on the staff management screen to the fragment's onClicks. The base
 * class filters out clicks that arrive too quickly, so doClick runs once for each click it
 * accepts.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StaffClickHandlerThree extends DebouncingOnClickListener {
  final StaffManagementFragment_ViewBinding binding;

  final StaffManagementFragment fragment;

  StaffClickHandlerThree(final StaffManagementFragment_ViewBinding binding,
      final StaffManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
