/*
 * On each edit, converts the refund amount typed into the account fragment into fen, stores it in
 * payAmount and shows it back in yuan in the total label.
 */
package com.quarotro.wholesale.page.returns;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;
import com.valnono.haide.lib_common.util.StringUtil;

class RefundAmountWatcher implements TextWatcher {
    final ReturnAccountFragment fragment;

    RefundAmountWatcher(ReturnAccountFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: "12." is skipped, so the amount stays at the value from "12" until another
        // digit arrives.
        if (charSequence.length() > 0) {
            // Skip incomplete input such as a trailing decimal point
            if (!TextUtils.isEmpty(charSequence.toString()) && !charSequence.toString().endsWith(".")) {
                // Example: "12.5" parses to 12.5, times 100 gives 1250, and the label shows that
                // fen value converted back to yuan.
                double v = Double.parseDouble(charSequence.toString());
                // Amount is kept in fen (yuan * 100)
                fragment.payAmount = (long) MoneyUtils.multiply(v, 100.0);
                fragment.tvTotalAccount.setText("实退款：" + StringUtil.formatAmountFen2Yuan(fragment.payAmount + "") + "元");
            }
        } else {
            // An emptied field resets the amount to zero instead of keeping the last value.
            fragment.payAmount = 0L;
            fragment.tvTotalAccount.setText("实退款：0元");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
