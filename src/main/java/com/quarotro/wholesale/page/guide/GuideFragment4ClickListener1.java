/*
 * Forwards each click on its bound view to GuidePageFragment4.onClicks; ButterKnife's debouncing
 * base class drops rapid repeat clicks before doClick is reached.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragment4ClickListener1 extends DebouncingOnClickListener {
  final GuidePageFragment4_ViewBinding binding;

  final GuidePageFragment4 fragment;

  GuideFragment4ClickListener1(GuidePageFragment4_ViewBinding binding, GuidePageFragment4 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
