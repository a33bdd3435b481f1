/*
 * Debounces typing in the member field: each change copies etMember's text into memberKeyword,
 * then restarts a 500 ms delay for message 2 on the fragment's handler.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

class MemberSearchWatcher implements TextWatcher {
  final PurchaseDetialListFragment fragment;

  MemberSearchWatcher(PurchaseDetialListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    fragment.memberKeyword = fragment.etMember.getText().toString();
    // Removing the pending message first means only the last change within 500 ms gets through.
    fragment.handler.removeMessages(2);
    fragment.handler.sendEmptyMessageDelayed(2, 500);
  }
}
