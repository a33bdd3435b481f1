/*
 * Attached by the view binding to iv_store_code. It forwards debounced clicks to onClicks, which
 * starts the scanner with request code 2 only while editing is on.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreCodeClickHandler extends DebouncingOnClickListener {
  final StoreManagementFragment_ViewBinding binding;

  final StoreManagementFragment fragment;

  StoreCodeClickHandler(final StoreManagementFragment_ViewBinding binding,
      final StoreManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
