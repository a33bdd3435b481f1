/*
 * Parses the typed expend amount into the bound item, storing -1 for an empty field. It then tells
 * the adapter's amount listener, if one is set, that an amount changed.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.widget.ClearEditText;

class ExpendAmountWatcher implements TextWatcher {
    final ClearEditText view;
    final ExpendAdapter adapter;
    private final ExpendDetailQueries queries;

    ExpendAmountWatcher(ExpendAdapter adapter, ExpendDetailQueries queries, ClearEditText view) {
        this.adapter = adapter;
        this.queries = queries;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            queries.setAmount(-1);
        } else {
            // A lone dot or a leading zero before a digit loses its first character, e.g. a dot
            // becomes empty and 07 becomes 7. The nested call on the edited text stores the value
            // and notifies, so this pass returns.
            if (s.toString().equals(".") || s.length() >= 2 && adapter.isValidPrefix(s)) {
                view.getText().delete(0, 1);
                return;
            }
            double amount = Double.parseDouble(s.toString());
            queries.setAmount(amount);
        }
        if (adapter.listener != null) {
            adapter.listener.onAmountChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
