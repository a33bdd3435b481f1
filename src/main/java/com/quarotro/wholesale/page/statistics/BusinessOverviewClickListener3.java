/*
 * Forwards clicks from a view bound in BusinessOverviewFragment_ViewBinding to the fragment's
 * onClicks.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessOverviewClickListener3 extends DebouncingOnClickListener {
  final BusinessOverviewFragment_ViewBinding binding;

  final BusinessOverviewFragment fragment;

  BusinessOverviewClickListener3(BusinessOverviewFragment_ViewBinding binding,
      BusinessOverviewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class calls this only for clicks it lets through, so quick double taps act
   * once.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
