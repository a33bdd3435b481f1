/*
 * Reacts to every edit of the Alipay amount field. It swaps the row background between filled and
 * empty drawables and keeps the fragment's aliPayEnabled flag and saleMode counter in step with
 * whether the field has text. It then refreshes the pay-type views, the remainder and the paid
 * total, in that order.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class AliPayTextWatcher implements TextWatcher {
    final SaleAccountFragment fragment;

    AliPayTextWatcher(SaleAccountFragment saleAccountFragment) {
        this.fragment = saleAccountFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            this.fragment.rlAli.setBackground(ContextCompat.getDrawable(this.fragment.context, R.drawable.rl_ali_br_1));
        } else {
            this.fragment.rlAli.setBackground(ContextCompat.getDrawable(this.fragment.context, R.drawable.rl_ali_br_0));
        }
        boolean enabled = false;
        if (charSequence.length() > 0) {
            // When filterAmountInput returns true, the method stops here: the background has
            // changed, but the flag, counter and totals are left as they were.
            if (this.fragment.filterAmountInput(this.fragment.etPayAli.getText(), start, count)) {
                return;
            }
            // saleMode moves only on a transition. Typing "5" into an empty field adds 1, typing
            // "56" next adds nothing, and clearing the field subtracts 1.
            if (!this.fragment.aliPayEnabled) {
                this.fragment.saleMode++;
            }
            enabled = true;
        } else if (this.fragment.aliPayEnabled) {
            this.fragment.saleMode--;
        }
        this.fragment.aliPayEnabled = enabled;
        this.fragment.updatePayTypeViews();
        this.fragment.fillRemainder(charSequence.toString(), 5);
        this.fragment.calcPaidTotal();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
