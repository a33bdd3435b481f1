/*
 * Sets the recharge dialog's focusedInput to 1 when the watched view gains focus; losing focus
 * changes nothing, so the value names the last focused input.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

class MemberRechargeOneFocusListener implements View.OnFocusChangeListener {
  final MemberRechargeDialog dialog;

  MemberRechargeOneFocusListener(MemberRechargeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      dialog.focusedInput = 1;
    }
  }
}
