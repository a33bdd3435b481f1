/*
 * Debounced click handler for AddLevelFragment's save button, set up by its view binding; it calls
 * onClicks, which validates the form and sends the new level to the presenter.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLevelPreservationClickListener extends DebouncingOnClickListener {
  final AddLevelFragment_ViewBinding binding;

  final AddLevelFragment fragment;

  AddLevelPreservationClickListener(AddLevelFragment_ViewBinding binding, AddLevelFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
