/*
 * Forwards clicks that pass the debounce check of ButterKnife's DebouncingOnClickListener to the
 * member editor dialog's onClicks method, passing the clicked view unchanged.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberEditorClickListenerFive extends DebouncingOnClickListener {
  final MemberEditorDialog_ViewBinding binding;

  final MemberEditorDialog dialog;

  MemberEditorClickListenerFive(MemberEditorDialog_ViewBinding binding, MemberEditorDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClicks(view);
  }
}
