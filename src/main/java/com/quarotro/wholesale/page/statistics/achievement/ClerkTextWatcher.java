package com.quarotro.wholesale.page.statistics.achievement;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clerk search box of the achievement screen. The typed text becomes searchKeyword, and message 1
 * (AchievementMessageHandler) searches 500 ms after the last keystroke.
 */
class ClerkTextWatcher implements TextWatcher {
    final AchievementFragment fragment;

    ClerkTextWatcher(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.searchKeyword = fragment.etClerk.getText().toString().trim();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
