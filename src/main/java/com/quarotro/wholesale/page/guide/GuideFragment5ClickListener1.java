/*
 * Forwards each click on its bound view to GuidePageFragment5.onClicks; ButterKnife's debouncing
 * base class drops rapid repeat clicks before doClick is reached.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragment5ClickListener1 extends DebouncingOnClickListener {
  final GuidePageFragment5_ViewBinding binding;

  final GuidePageFragment5 fragment;

  GuideFragment5ClickListener1(GuidePageFragment5_ViewBinding binding, GuidePageFragment5 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
