/*
 * Hands a click on a view bound for ExpenditureSummaryFragment to its onClicks method, where the
 * action is chosen by view; clicks that follow another too quickly are ignored by the debouncing
 * base class.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureSummaryFirstClickListener extends DebouncingOnClickListener {
  final ExpenditureSummaryFragment_ViewBinding binding;

  final ExpenditureSummaryFragment fragment;

  ExpenditureSummaryFirstClickListener(ExpenditureSummaryFragment_ViewBinding binding,
      ExpenditureSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
