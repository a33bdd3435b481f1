/*
 * Sends every click on the view it is attached to into GuidePageFragment2.onClicks, after
 * ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.guide;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideFragment2ClickListener2 extends DebouncingOnClickListener {
  final GuidePageFragment2_ViewBinding binding;

  final GuidePageFragment2 fragment;

  GuideFragment2ClickListener2(GuidePageFragment2_ViewBinding binding, GuidePageFragment2 fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
