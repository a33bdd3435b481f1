/*
 * Debounced click handler for ModifyLevelFragment's cancel button, set up by its view binding; it
 * passes the click to onClicks, which pops the edit page and returns to the level list.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyCancelClickListener extends DebouncingOnClickListener {
  final ModifyLevelFragment_ViewBinding binding;

  final ModifyLevelFragment fragment;

  ModifyCancelClickListener(ModifyLevelFragment_ViewBinding binding, ModifyLevelFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
