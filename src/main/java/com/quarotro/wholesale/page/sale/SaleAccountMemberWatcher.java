/*
 * Handles edits to the member balance amount field (etPayHui, shown in rlYue). It swaps the row
 * background, keeps balancePayEnabled and the shared saleMode counter in step with whether the
 * field is empty, then redraws the payment types, fills the remainder with type code 6 and
 * recomputes the paid total.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class SaleAccountMemberWatcher implements TextWatcher {
    SaleAccountMemberWatcher(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.rlYue.setBackground(ContextCompat.getDrawable(fragment.context,
                text.length() > 0 ? R.drawable.rl_yue_br_1 : R.drawable.rl_yue_br_0));
        if (text.length() > 0) {
            Editable editable = fragment.etPayHui.getText();
            // When filterAmountInput returns true for this edit, the method ends before the flag,
            // the counter or the totals are changed.
            if (fragment.filterAmountInput(editable, start, count)) {
                return;
            }

            // The counter moves only on a change between empty and filled. Repeated edits of a
            // filled field, e.g. "12" to "120", leave saleMode as it is.
            if (!fragment.balancePayEnabled) {
                ++fragment.saleMode;
            }

            fragment.balancePayEnabled = true;
        } else {
            if (fragment.balancePayEnabled) {
                --fragment.saleMode;
            }

            fragment.balancePayEnabled = false;
        }

        fragment.updatePayTypeViews();
        fragment.fillRemainder(text.toString(), 6);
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
