/*
 * Forwards clicks on fl_bottom, where GuidePageFragment6_ViewBinding installs it, to the
 * fragment's onClicks; the debouncing base class drops rapid repeat clicks first.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragment6ClickListener2 extends DebouncingOnClickListener {
  final GuidePageFragment6_ViewBinding binding;

  final GuidePageFragment6 fragment;

  GuideFragment6ClickListener2(GuidePageFragment6_ViewBinding binding, GuidePageFragment6 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
