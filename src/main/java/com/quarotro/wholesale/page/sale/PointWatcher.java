/*
 * Reruns the fragment's points deduction each time the points field changes. The before and on
 * callbacks do nothing.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 积分抵扣输入监听：积分数变化后重新计算抵扣金额和应收金额。
 */
class PointWatcher implements TextWatcher {
    final SaleAccountFragment fragment;

    PointWatcher(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called once per edit, after the Editable already holds the new text.
        fragment.applyPointsDeduction();
    }
}
