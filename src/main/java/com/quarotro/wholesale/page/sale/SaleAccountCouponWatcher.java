/*
 * Limits the coupon amount typed into the account fragment and reprices the order after each
 * accepted edit. It acts only while fragment.inputIndex is 9. The cap is the whole-order price in
 * etWholeRatePeice when that field has text, and fragment.totalPrice otherwise. An edit over the
 * cap loses its last character; any other edit clears flags[0], sets the price mode to 0 and
 * recalculates totals.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarotro.wholesale.dialog.MoneyUtils;

/**
 * 优惠金额监听
 */
class SaleAccountCouponWatcher implements TextWatcher {
    final SaleAccountFragment fragment;
    /**
     * One-element flag array supplied by the creator; element 0 is cleared on every accepted edit.
     */
    final boolean[] flags;

    SaleAccountCouponWatcher(SaleAccountFragment fragment, boolean[] zs) {
        this.fragment = fragment;
        flags = zs;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int after, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.inputIndex != 9) return;
        // A trailing dot, as in "12.", means the user is still typing, so no check or
        // recalculation runs until a digit follows.
        if (s.toString().endsWith(".")) return;
        try {
            // Amounts are scaled by 100 before the comparison: with totalPrice 5000, typing
            // "50.01" gives 5001, so the text is cut back to "50.0".
            if (s.length() > 0 && !s.toString().equals(".") && TextUtils.isEmpty(fragment.etWholeRatePeice.getText().toString())
                    && MoneyUtils.multiply(MoneyUtils.parseAmount(s.toString()), 100) > fragment.totalPrice) {
                fragment.etCouponPrice.setText(s.toString().substring(0, s.toString().length() - 1));
                fragment.etCouponPrice.setSelection(fragment.etCouponPrice.getText().toString().length());
                return;
            } else if (s.length() > 0 && !s.toString().equals(".") && !TextUtils.isEmpty(fragment.etWholeRatePeice.getText().toString())
                    && MoneyUtils.multiply(MoneyUtils.parseAmount(s.toString()), 100) > MoneyUtils.multiply(MoneyUtils.parseAmount(fragment.etWholeRatePeice.getText().toString()), 100)) {
                fragment.etCouponPrice.setText(s.toString().substring(0, s.toString().length() - 1));
                fragment.etCouponPrice.setSelection(fragment.etCouponPrice.getText().toString().length());
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        flags[0] = false;
        fragment.priceOrderType = 0L;  //改价
        fragment.recalculateTotals();
    }
}
