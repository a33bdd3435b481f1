/*
 * Routes a click on one bound view of the expenditure summary to the fragment's common onClicks
 * handler.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener5 extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener5(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The base class invokes this only when its debounce allows, so repeated fast taps reach
   * onClicks once.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
