/*
 * Starts a product search from the keyboard's search action. The keyword is stored, the list is
 * refreshed, the soft keyboard is hidden, and the search field is made focusable again with all
 * its text selected, so the next typing replaces the old keyword.
 */
package com.quarotro.wholesale.page.sale;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SaleRightSearchEditorActionListener implements TextView.OnEditorActionListener {
    SaleRightSearchEditorActionListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String keyword = fragment.edtProdSearch.getText().toString();
        // Any other action, or a search action with empty text, does nothing. It is still reported
        // as handled, because both branches return true.
        if (!TextUtils.isEmpty(keyword) && actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.keyword = keyword;
            fragment.onRefresh();
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. getActivity() is used
            // without a null check.
            InputMethodManager inputManager = (InputMethodManager)fragment.getActivity().getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(fragment.getActivity().getWindow().getDecorView().getWindowToken(), 0);
            fragment.edtProdSearch.setEnabled(true);
            fragment.edtProdSearch.setFocusable(true);
            fragment.edtProdSearch.setFocusableInTouchMode(true);
            fragment.edtProdSearch.selectAll();
            fragment.edtProdSearch.setSelectAllOnFocus(true);
            fragment.edtProdSearch.requestFocus();
            return true;
        } else {
            return true;
        }
    }

    final SaleRightFragment fragment;
}
