/*
 * Extends Butter Knife's DebouncingOnClickListener so that rapid repeated taps are filtered, then
 * hands the view of each tap that gets through to ExpenditureDetailsFragment.onClicks.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpenditureDetailsTapListener extends DebouncingOnClickListener {
  final ExpenditureDetailsFragment_ViewBinding binding;

  final ExpenditureDetailsFragment fragment;

  ExpenditureDetailsTapListener(ExpenditureDetailsFragment_ViewBinding binding,
      ExpenditureDetailsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
