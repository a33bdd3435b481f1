/*
 * Debounces typing in the product search field: each change removes any pending message 1 on
 * repeatHandler and posts a new one 500 ms later, which SaleRightSearchDebounceHandler turns into
 * a search.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnono.haide.lib_common.util.log.LogUtils;

class SaleRightSearchTextWatcher implements TextWatcher {
    SaleRightSearchTextWatcher(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Restart the delayed search on every change
        if (!fragment.fromSearch) {
            // Example: keystrokes 200 ms apart keep cancelling each other, so only one search
            // runs, 500 ms after the last one. While fromSearch is true, no search is scheduled.
            fragment.repeatHandler.removeMessages(1);
            fragment.repeatHandler.sendEmptyMessageDelayed(1, 500L);
        }

        LogUtils.logE("onTextChanged", text.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    final SaleRightFragment fragment;
}
