/*
 * Caps the whole-order price typed into etWholeRatePeice at fragment.totalPrice and reprices after
 * each accepted edit. It reacts only while fragment.inputIndex is 7 and skips text ending in a
 * dot. Amounts are scaled by 100 before the comparison: with totalPrice 8000, "80.5" becomes 8050
 * and loses its last character, leaving "80.".
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;

/**
 * 整单改价金额监听
 */
class SaleAccountWholeRatePeiceWatcher implements TextWatcher {
    final SaleAccountFragment fragment;
    final boolean[] flags;

    SaleAccountWholeRatePeiceWatcher(SaleAccountFragment fragment, boolean[] zs) {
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
        if (fragment.inputIndex != 7) return;
        if (s.toString().endsWith(".")) return;
        try {
            if (s.length() > 0 && !s.toString().equals(".") && MoneyUtils.multiply(MoneyUtils.parseAmount(s.toString()), 100) > fragment.totalPrice) {
                fragment.etWholeRatePeice.setText(s.toString().substring(0, s.toString().length() - 1));
                fragment.etWholeRatePeice.setSelection(fragment.etWholeRatePeice.getText().toString().length());
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        flags[0] = false;
        fragment.priceOrderType = 0L;  //改价
        // Clearing the price resets the discount to 100 and writes it back, so etWholeRate shows
        // "100.0", the string form of 100.00d.
        if (s.length() <= 0) {
            fragment.wholeRatePercent = 100.00d;
            fragment.etWholeRate.setText(fragment.wholeRatePercent + "");
        }
        fragment.recalculateTotals();
    }
}
