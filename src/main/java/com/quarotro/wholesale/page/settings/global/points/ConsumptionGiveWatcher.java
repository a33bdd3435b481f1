package com.quarotro.wholesale.page.settings.global.points;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches etConsumptionGive (消费赠送的积分数), or the field a subclass names. A leading 0 before
 * a digit, as in "05", is deleted, so the saved rule holds a plain whole number.
 */
class ConsumptionGiveWatcher implements TextWatcher {
    final MemberPointsFragment fragment;
    final EditText editText;

    ConsumptionGiveWatcher(MemberPointsFragment fragment) {
        this(fragment, fragment.etConsumptionGive);
    }

    ConsumptionGiveWatcher(MemberPointsFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The deletion runs this watcher again with the shorter text, e.g. "005" -> "05" -> "5".
        if (s.length() >= 2 && fragment.isDigitPrefix(s)) {
            editText.getText().delete(0, 1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
