/*
 * Forwards clicks from a view bound in ExpenditureSummaryFragment_ViewBinding to the fragment's
 * single onClicks method.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener3 extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener3(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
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
