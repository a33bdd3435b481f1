package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches a discount field (a percentage, 100 = no discount) on the add and details screens and in
 * the batch discount dialog. A value above 100 loses its last typed character.
 */
class DiscountTextWatcher implements TextWatcher {
    final EditText editText;

    DiscountTextWatcher(AddCommodityActivity activity) {
        this.editText = activity.etDiscount;
    }

    DiscountTextWatcher(CommodityDetailsActivity activity) {
        this.editText = activity.etDiscount;
    }

    DiscountTextWatcher(DialogInitListener owner) {
        this.editText = owner.host.owner.fragment.etFourthCode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // A lone "." waits for the next digit.
        if (text.length() == 0 || text.equals(".")) {
            return;
        }
        try {
            //折扣超过100时删除最后输入的字符
            if (Double.parseDouble(text) > 100) {
                // setText re-enters this watcher with the shorter text.
                editText.setText(text.substring(0, text.length() - 1));
                editText.setSelection(editText.getText().length());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
