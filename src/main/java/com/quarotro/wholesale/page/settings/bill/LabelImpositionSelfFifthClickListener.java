/*
 * Forwards clicks on one bound view of the self-layout label screen to the fragment's onClicks,
 * which tells views apart by id. The Butter Knife base class filters out rapid repeat clicks
 * first.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LabelImpositionSelfFifthClickListener extends DebouncingOnClickListener {
  final LabelImpositionSelfFragment_ViewBinding binding;

  final LabelImpositionSelfFragment fragment;

  LabelImpositionSelfFifthClickListener(LabelImpositionSelfFragment_ViewBinding binding,
      LabelImpositionSelfFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClicks(view);
  }
}
