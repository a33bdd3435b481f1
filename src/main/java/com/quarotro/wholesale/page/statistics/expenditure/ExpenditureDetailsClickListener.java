/*
 * A debounced click handler for ExpenditureDetailsFragment that forwards each accepted click to
 * fragment.onClicks with the clicked view, keeping the fragment's view binding alongside.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureDetailsClickListener extends DebouncingOnClickListener {
  final ExpenditureDetailsFragment_ViewBinding binding;

  final ExpenditureDetailsFragment fragment;

  ExpenditureDetailsClickListener(ExpenditureDetailsFragment_ViewBinding binding,
      ExpenditureDetailsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
