/*
 * The view binding sets this on tv_edit. A debounced click goes to onClicks, which calls
 * setEditing(true) to enable the fields and show the save row.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreEditClickHandler extends DebouncingOnClickListener {
  final StoreManagementFragment_ViewBinding binding;

  final StoreManagementFragment fragment;

  StoreEditClickHandler(final StoreManagementFragment_ViewBinding binding,
      final StoreManagementFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
