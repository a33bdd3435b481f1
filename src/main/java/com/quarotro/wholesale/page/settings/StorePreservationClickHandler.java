/*
 * Bound to tv_preservation by StoreManagementFragment_ViewBinding. It forwards debounced clicks to
 * onClicks, whose matching case calls saveStore to validate and submit the store form.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StorePreservationClickHandler extends DebouncingOnClickListener {
  final StoreManagementFragment_ViewBinding binding;

  final StoreManagementFragment fragment;

  StorePreservationClickHandler(final StoreManagementFragment_ViewBinding binding,
      final StoreManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
