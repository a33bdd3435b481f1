/*
 * Forwards each debounced click on the back view to AddCommissionSettingFragment.onClicks, which
 * pops the back stack for this id.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final AddCommissionSettingFragment_ViewBinding binding;

  final AddCommissionSettingFragment fragment;

  BackClickListener(AddCommissionSettingFragment_ViewBinding binding, AddCommissionSettingFragment fragment) {
    super();
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
