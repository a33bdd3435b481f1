/*
 * Sends clicks on a view bound for the expenditure summary to onClicks, where the fragment chooses
 * by view.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener6 extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener6(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Only clicks that get past the base class's debounce arrive here, so fast repeats are dropped.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
