/*
 * Forwards clicks on one bound view of the label imposition screen to the fragment's onClicks,
 * which tells views apart by id. The Butter Knife base class filters out rapid repeat clicks
 * first.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LabelImpositionFirstClickListener extends DebouncingOnClickListener {
  final LabelImpositionFragment_ViewBinding binding;

  final LabelImpositionFragment fragment;

  LabelImpositionFirstClickListener(LabelImpositionFragment_ViewBinding binding,
      LabelImpositionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClicks(view);
  }
}
