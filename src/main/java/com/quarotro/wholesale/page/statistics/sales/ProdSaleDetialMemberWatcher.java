/*
 * Debounces member search input on the product sale detail fragment: each text change copies the
 * field's text into the fragment's keyword and reschedules message 2 on its handler, 500 ms out.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.text.Editable;
import android.text.TextWatcher;

class ProdSaleDetialMemberWatcher implements TextWatcher {
    final ProdSaleDetialListFragment fragment;

    ProdSaleDetialMemberWatcher(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        this.fragment.keyword = this.fragment.etMember.getText().toString();
        // Dropping any pending message 2 first means only the last change within 500 ms reaches
        // the handler.
        this.fragment.handler.removeMessages(2);
        this.fragment.handler.sendEmptyMessageDelayed(2, 500);
    }
}
