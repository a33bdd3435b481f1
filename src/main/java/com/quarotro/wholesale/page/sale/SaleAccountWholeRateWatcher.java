/*
 * Checks the discount rate typed into etWholeRate, stores it on the fragment and reprices. It acts
 * only while fragment.inputIndex is 5 and ignores text ending in a dot. A value above 10000 loses
 * its last character. An empty field counts as 100; otherwise the parsed value becomes
 * wholeRatePercent, and the price mode is set to 1.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;

class SaleAccountWholeRateWatcher implements TextWatcher {
    final SaleAccountFragment fragment;
    final boolean[] flags;

    SaleAccountWholeRateWatcher(SaleAccountFragment fragment, boolean[] zs) {
        this.fragment = fragment;
        flags = zs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int i1, int i2) {
        if (fragment.inputIndex != 5) return;
        if (s.toString().endsWith(".")) return;
        try {
            if (s.length() > 0 && !s.toString().equals(".") && MoneyUtils.parseAmount(s.toString()) > 10000) {
                fragment.etWholeRate.setText(s.toString().substring(0, s.toString().length() - 1));
                fragment.etWholeRate.setSelection(fragment.etWholeRate.getText().toString().length());
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A 7-character entry is cut to 6 characters unless flags[0] is set, so "1234.56" becomes
        // "1234.5" and no recalculation runs on this pass.
        if (s.length() == 7) {
            if (!flags[0]) {
                fragment.etWholeRate.setText(s.toString().substring(0, 6));
                return;
            }
        }
        flags[0] = false;
        fragment.priceOrderType = 1L;  //打折变价
        if (s.length() > 0) {
            fragment.wholeRatePercent = MoneyUtils.parseAmount(s.toString());
        } else {
            fragment.wholeRatePercent = 100.00d;
        }
        fragment.recalculateTotals();
    }
}
