package com.quarotro.wholesale.page.settings.global.level;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the level discount of ModifyLevelFragment. The discount is in 折: 10 means no discount and 9.5 means
 * 95%, with at most one decimal place. A lone "." is removed, and a value above 10 or a second
 * decimal loses the last typed character.
 */
class ModifyLevelDiscountWatcher implements TextWatcher {
    final ModifyLevelFragment fragment;

    ModifyLevelDiscountWatcher(ModifyLevelFragment fragment) {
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
                fragment.etDiscount.getText().delete(count > 0 ? start + count - 1 : text.length() - 1,
                        count > 0 ? start + count : text.length());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
