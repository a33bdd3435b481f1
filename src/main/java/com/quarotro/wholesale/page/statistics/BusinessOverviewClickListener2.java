/*
 * Passes a click on one of the fragment's bound views on to its shared onClicks handler.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessOverviewClickListener2 extends DebouncingOnClickListener {
  final BusinessOverviewFragment_ViewBinding binding;

  final BusinessOverviewFragment fragment;

  BusinessOverviewClickListener2(BusinessOverviewFragment_ViewBinding binding,
      BusinessOverviewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Reached only through the base class's debounce check, which drops a click that follows another
   * too quickly.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
