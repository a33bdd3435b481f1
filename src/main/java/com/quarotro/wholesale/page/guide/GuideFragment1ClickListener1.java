/*
 * Forwards each click on its bound view to GuidePageFragment1.onClicks; ButterKnife's debouncing
 * base class drops rapid repeat clicks before doClick is reached.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragment1ClickListener1 extends DebouncingOnClickListener {
  final GuidePageFragment1_ViewBinding binding;

  final GuidePageFragment1 fragment;

  GuideFragment1ClickListener1(GuidePageFragment1_ViewBinding binding, GuidePageFragment1 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
