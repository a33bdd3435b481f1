/*
 * Debounced click handler for ModifyLevelFragment's save button, set up by its view binding; it
 * calls onClicks, which validates the form and sends the edited level through the presenter.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPreservationClickListener extends DebouncingOnClickListener {
  final ModifyLevelFragment_ViewBinding binding;

  final ModifyLevelFragment fragment;

  ModifyPreservationClickListener(ModifyLevelFragment_ViewBinding binding,
      ModifyLevelFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
