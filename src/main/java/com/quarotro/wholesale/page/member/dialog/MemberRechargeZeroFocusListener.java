/*
 * Sets the recharge dialog's focusedInput to 0 when the watched view gains focus; losing focus
 * changes nothing, so the value names the last focused input.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

class MemberRechargeZeroFocusListener implements View.OnFocusChangeListener {
  final MemberRechargeDialog dialog;

  MemberRechargeZeroFocusListener(MemberRechargeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      dialog.focusedInput = 0;
    }
  }
}
