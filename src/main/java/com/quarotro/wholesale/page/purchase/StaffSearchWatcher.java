/*
 * Debounces typing in the staff field: each change copies etStaff's text into productKeyword, then
 * restarts a 500 ms delay for message 1 on the fragment's handler.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

class StaffSearchWatcher implements TextWatcher {
  final PurchaseDetialListFragment fragment;

  StaffSearchWatcher(PurchaseDetialListFragment fragment) {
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
    fragment.productKeyword = fragment.etStaff.getText().toString();
    // Dropping the pending message first means only the last change within 500 ms is handled.
    fragment.handler.removeMessages(1);
    fragment.handler.sendEmptyMessageDelayed(1, 500);
  }
}
