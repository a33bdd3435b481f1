/*
 * Forwards a click on a bound view of ExpenditureSummaryFragment to its onClicks, the one handler
 * for all its views.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener7 extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener7(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base class calls this only for clicks it lets through, so a quick double tap
   * acts once.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
