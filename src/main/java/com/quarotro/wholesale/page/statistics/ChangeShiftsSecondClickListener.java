/*
 * Second debounced click handler for ChangeShiftsDetialFragment; like the first, it only hands the
 * clicked view to onClicks, which chooses the action.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeShiftsSecondClickListener extends DebouncingOnClickListener {
  final ChangeShiftsDetialFragment_ViewBinding binding;

  final ChangeShiftsDetialFragment fragment;

  ChangeShiftsSecondClickListener(ChangeShiftsDetialFragment_ViewBinding binding,
      ChangeShiftsDetialFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
