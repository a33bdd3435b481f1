/*
 * Handles edits to the etPaySao amount field shown in rlSao. An empty field clears saoPayEnabled
 * and a filled one sets it, and saleMode rises or falls by one only when that flag flips. After
 * that, the fragment redraws the payment types, fills the remainder with type code 7 and
 * recomputes the paid total.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class SaleAccountPaySaoWatcher implements TextWatcher {
    SaleAccountPaySaoWatcher(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.rlSao.setBackground(ContextCompat.getDrawable(fragment.context, text.length() > 0 ? R.drawable.rl_sao_br_1 : R.drawable.rl_sao_br_0));
        if (text.length() > 0) {
            Editable editable = fragment.etPaySao.getText();
            // A true result from filterAmountInput ends the handler early, so the flag, saleMode
            // and the totals stay as they were for that edit.
            if (fragment.filterAmountInput(editable, start, count)) {
                return;
            }

            if (!fragment.saoPayEnabled) {
                ++fragment.saleMode;
            }

            fragment.saoPayEnabled = true;
        } else {
            // Clearing a field that was enabled takes back its one step of saleMode. Clearing a
            // field that was already off changes nothing.
            if (fragment.saoPayEnabled) {
                --fragment.saleMode;
            }

            fragment.saoPayEnabled = false;
        }

        fragment.updatePayTypeViews();
        fragment.fillRemainder(text.toString(), 7);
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
