package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches the 进货价 field (or a subclass's) of the add and details screens: an amount in yuan
 * keeps at most two decimals, so "12.345" becomes "12.34".
 */
class EntryPriceTextWatcher implements TextWatcher {
    final EditText editText;

    EntryPriceTextWatcher(AddCommodityActivity activity) {
        this.editText = activity.etEntryPrice;
    }

    EntryPriceTextWatcher(CommodityDetailsActivity activity) {
        this.editText = activity.etEntryPrice;
    }

    EntryPriceTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        int dot = text.indexOf(".");
        // 小数最多两位：多出的字符被删除，setText 会再次进入本监听
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            editText.setText(text.substring(0, dot + 3));
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
