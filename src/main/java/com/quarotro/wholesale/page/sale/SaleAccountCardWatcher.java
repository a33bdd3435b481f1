/*
 * Handles edits to the card amount field on the sale payment screen. It swaps the card row's
 * background between its filled and empty drawables and keeps cardPayEnabled and the shared
 * saleMode counter in step with whether the field has text. It then has the fragment redraw the
 * payment types, fill the remainder with type code 2 and recompute the paid total.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class SaleAccountCardWatcher implements TextWatcher {
    SaleAccountCardWatcher(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.rlCard.setBackground(ContextCompat.getDrawable(fragment.context, text.length() > 0 ? R.drawable.rl_card_br_1 : R.drawable.rl_card_br_0));
        if (text.length() > 0) {
            Editable editable = fragment.etPayCard.getText();
            // If filterAmountInput returns true for the field's Editable and the changed range,
            // the handler stops here, before the flag, saleMode or the totals are touched.
            if (fragment.filterAmountInput(editable, start, count)) {
                return;
            }

            // saleMode moves only when the flag flips. Going from "5" to "50" leaves it unchanged,
            // and clearing the field takes back the one added step.
            if (!fragment.cardPayEnabled) {
                ++fragment.saleMode;
            }

            fragment.cardPayEnabled = true;
        } else {
            if (fragment.cardPayEnabled) {
                --fragment.saleMode;
            }

            fragment.cardPayEnabled = false;
        }

        fragment.updatePayTypeViews();
        fragment.fillRemainder(text.toString(), 2);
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
