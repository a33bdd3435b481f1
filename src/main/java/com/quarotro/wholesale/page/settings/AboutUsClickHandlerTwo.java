/*
 * Passes clicks from a bound view on to AboutUsFragment.onClicks. The debouncing base class
 * decides whether a click reaches doClick, and onClicks then branches on the view id.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickHandlerTwo extends DebouncingOnClickListener {
  final AboutUsFragment_ViewBinding binding;

  final AboutUsFragment fragment;

  AboutUsClickHandlerTwo(final AboutUsFragment_ViewBinding binding,
      final AboutUsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
