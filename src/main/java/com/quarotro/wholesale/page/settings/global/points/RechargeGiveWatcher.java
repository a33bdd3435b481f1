package com.quarotro.wholesale.page.settings.global.points;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches etRechargeGive (充值赠送的积分数). A leading 0 before a digit, as in "05", is deleted, so the
 * saved rule holds a plain whole number.
 */
class RechargeGiveWatcher implements TextWatcher {
    final MemberPointsFragment fragment;

    RechargeGiveWatcher(MemberPointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The deletion runs this watcher again with the shorter text, e.g. "005" -> "05" -> "5".
        if (s.length() >= 2 && fragment.isDigitPrefix(s)) {
            fragment.etRechargeGive.getText().delete(0, 1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
