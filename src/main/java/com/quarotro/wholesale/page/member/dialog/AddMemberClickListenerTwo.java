/*
 * Forwards clicks that pass the debounce check of ButterKnife's DebouncingOnClickListener to the
 * add-member dialog's onClicks method, passing the clicked view unchanged.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddMemberClickListenerTwo extends DebouncingOnClickListener {
  final AddMemberDialog_ViewBinding binding;

  final AddMemberDialog dialog;

  AddMemberClickListenerTwo(AddMemberDialog_ViewBinding binding, AddMemberDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClicks(view);
  }
}
