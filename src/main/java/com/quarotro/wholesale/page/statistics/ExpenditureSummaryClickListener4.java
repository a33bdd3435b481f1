/*
 * Hands a click on a bound expenditure summary view to the fragment's onClicks, which picks the
 * action by view.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener4 extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener4(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by the base class only for clicks that pass its debounce, so a burst of taps yields one
   * call.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
