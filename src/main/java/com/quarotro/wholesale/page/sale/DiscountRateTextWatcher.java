/*
 * Watches the discount-rate field of the discount dialog. It trims entries above 10000 and sends
 * each accepted rate to the fragment's updatePriceFields for this row.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;

class DiscountRateTextWatcher implements TextWatcher {

    final DiscountInputDialogBinder outer;
    final boolean[] flags;

    DiscountRateTextWatcher(DiscountInputDialogBinder outer, boolean[] flags) {
        this.outer = outer;
        this.flags = flags;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!outer.fragment.edtDiscount.isFocused()) {
            return;
        }
        try {
            // A value over 10000 loses its last character, so "10001" becomes "1000". The setText
            // re-enters with the trimmed text, and the return skips the update for the rejected
            // text.
            if (charSequence.length() > 0 && MoneyUtils.parseAmount(charSequence.toString()) > 10000) {
                outer.fragment.edtDiscount.setText(charSequence.toString().substring(0, charSequence.toString().length() - 1));
                int position = outer.fragment.edtDiscount.getText().toString().length();
                outer.fragment.edtDiscount.setSelection(position);
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        flags[0] = false;
        // Empty text counts as rate 100, so clearing the field updates the prices as if 100 were
        // typed.
        double discountRate = charSequence.length() > 0 ? MoneyUtils.parseAmount(charSequence.toString()) : 100;
        outer.fragment.updatePriceFields(outer.position, discountRate);
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
