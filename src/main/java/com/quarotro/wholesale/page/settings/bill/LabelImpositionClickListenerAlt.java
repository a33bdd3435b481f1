/*
 * Same forwarding as LabelImpositionClickListener: clicks that survive the debounce of
 * DebouncingOnClickListener go to the fragment's onClicks, and the stored binding is not read
 * here.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LabelImpositionClickListenerAlt extends DebouncingOnClickListener {
  final LabelImpositionFragment_ViewBinding binding;

  final LabelImpositionFragment fragment;

  LabelImpositionClickListenerAlt(LabelImpositionFragment_ViewBinding binding,
      LabelImpositionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
