/*
 * Handles edits to the cash amount field in the same way as the other payment fields. It sets the
 * row background, cashPayEnabled and saleMode from whether the field is empty, then redraws the
 * payment types, fills the remainder with type code 1 and recomputes the paid total. Unlike the
 * other fields, cash input goes through filterAmountInput only in split mode or when inputIndex is
 * not 0.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class SaleAccountCarshWatcher implements TextWatcher {
    SaleAccountCarshWatcher(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.rlCarsh.setBackground(ContextCompat.getDrawable(fragment.context, text.length() > 0 ? R.drawable.rl_carsh_br_1 : R.drawable.rl_carsh_br_0));
        if (text.length() > 0) {
            Editable editable = fragment.etPayCarsh.getText();
            // With split mode off and inputIndex 0, the typed cash amount skips filterAmountInput
            // and always goes on to enable cash payment.
            if ((fragment.isSplitMode() || fragment.inputIndex != 0)
                    && fragment.filterAmountInput(editable, start, count)) {
                return;
            }

            // Only a change from empty to filled adds one to saleMode, and only a change back to
            // empty subtracts it. This way each field adds at most one to the counter.
            if (!fragment.cashPayEnabled) {
                ++fragment.saleMode;
            }

            fragment.cashPayEnabled = true;
        } else {
            if (fragment.cashPayEnabled) {
                --fragment.saleMode;
            }

            fragment.cashPayEnabled = false;
        }

        fragment.updatePayTypeViews();
        fragment.fillRemainder(text.toString(), 1);
        fragment.calcPaidTotal();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    final SaleAccountFragment fragment;
}
