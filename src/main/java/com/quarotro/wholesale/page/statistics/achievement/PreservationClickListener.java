/*
 * Forwards each debounced click on the save view to AddCommissionSettingFragment.onClicks, which
 * runs save() for this id to validate the rows and submit.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreservationClickListener extends DebouncingOnClickListener {
  final AddCommissionSettingFragment_ViewBinding binding;

  final AddCommissionSettingFragment fragment;

  PreservationClickListener(AddCommissionSettingFragment_ViewBinding binding, AddCommissionSettingFragment fragment) {
    super();
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
