/*
 * Passes a click on one of the expenditure summary's bound views on to its shared onClicks
 * handler.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryClickListener2 extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryClickListener2(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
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
