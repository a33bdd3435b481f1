/*
 * Handles edits to the WeChat amount field (etPayWechart, row rlWechart). It sets the row
 * background and wechatPayEnabled from whether the field has text, and changes the shared saleMode
 * counter only when that flag flips. It then redraws the payment types, fills the remainder with
 * type code 4 and recomputes the paid total.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class SaleAccountWechatWatcher implements TextWatcher {
    SaleAccountWechatWatcher(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        fragment.rlWechart.setBackground(ContextCompat.getDrawable(fragment.context, text.length() > 0 ? R.drawable.rl_wechat_br_1 : R.drawable.rl_wechat_br_0));
        if (text.length() > 0) {
            Editable editable = fragment.etPayWechart.getText();
            // If filterAmountInput returns true, the handler returns before the flag, saleMode or
            // the totals change.
            if (fragment.filterAmountInput(editable, start, count)) {
                return;
            }

            // Because the flag is checked first, several edits in a row on a filled field add to
            // saleMode only once. Emptying the field later subtracts that one step.
            if (!fragment.wechatPayEnabled) {
                ++fragment.saleMode;
            }

            fragment.wechatPayEnabled = true;
        } else {
            if (fragment.wechatPayEnabled) {
                --fragment.saleMode;
            }

            fragment.wechatPayEnabled = false;
        }

        fragment.updatePayTypeViews();
        fragment.fillRemainder(text.toString(), 4);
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
