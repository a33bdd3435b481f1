package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.ExpendDetailQueries;

/**
 * Writes the remark field into its ExpendDetailQueries as typed. It is attached only while the
 * field has focus (ExpendRemarkFocusListener), so binding a row never writes back.
 */
class ExpendRemarkWatcher implements TextWatcher {
    final ExpendAdapter adapter;
    private final ExpendDetailQueries queries;

    ExpendRemarkWatcher(ExpendAdapter adapter, ExpendDetailQueries queries) {
        this.adapter = adapter;
        this.queries = queries;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        queries.setRemark(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
