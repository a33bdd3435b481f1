/*
 * Forwards each click on its bound view to GuidePageFragment3.onClicks; ButterKnife's debouncing
 * base class drops rapid repeat clicks before doClick is reached.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragment3ClickListener1 extends DebouncingOnClickListener {
  final GuidePageFragment3_ViewBinding binding;

  final GuidePageFragment3 fragment;

  GuideFragment3ClickListener1(GuidePageFragment3_ViewBinding binding, GuidePageFragment3 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
