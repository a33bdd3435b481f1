/*
 * Debounced click handler for AddLevelFragment's cancel button, set up by its view binding; it
 * passes the click to onClicks, which pops the page off its parent's back stack.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLevelCancelClickListener extends DebouncingOnClickListener {
  final AddLevelFragment_ViewBinding binding;

  final AddLevelFragment fragment;

  AddLevelCancelClickListener(AddLevelFragment_ViewBinding binding, AddLevelFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
