package com.quarotro.wholesale.page.settings.global.level;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the level discount of AddLevelFragment. The discount is in 折: 10 means no discount and 9.5 means
 * 95%, with at most one decimal place. A lone "." is removed, and a value above 10 or a second
 * decimal loses the last typed character.
 */
class AddLevelDiscountWatcher implements TextWatcher {
    final AddLevelFragment fragment;

    AddLevelDiscountWatcher(AddLevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (text.length() == 0) {
            return;
        }
        if (text.equals(".")) {
            fragment.etDiscount.getText().delete(0, 1);
            return;
        }
        int dot = text.indexOf('.');
        try {
            // Each deletion runs this watcher again with the shorter text.
            if (Double.parseDouble(text) > 10 || (dot >= 0 && text.length() - dot > 2)) {
                if (count > 0) {
                    fragment.etDiscount.getText().delete(start + count - 1, start + count);
                } else {
                    fragment.etDiscount.getText().delete(text.length() - 1, text.length());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
