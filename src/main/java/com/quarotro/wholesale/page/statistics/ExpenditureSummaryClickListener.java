/*
 * Sends clicks on a view bound for ExpenditureSummaryFragment to the fragment's onClicks, which
 * tells the views apart.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The base class calls this only when no other debounced click is pending, so rapid repeats are
   * dropped.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
