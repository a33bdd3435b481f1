/*
 * Runs a product search when the keyboard's search action is pressed with non-empty text: it saves
 * the keyword, refreshes the list, hides the keyboard and refocuses the search box.
 */
package com.quarotro.wholesale.page.returns;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ProdSearchEditorListener implements TextView.OnEditorActionListener {
	final ReturnProdRightFragment fragment;

	ProdSearchEditorListener(ReturnProdRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		String keyword = fragment.edtProdSearch.getText().toString();
		// With empty text or any other action nothing happens, yet true is still returned, so the
		// editor action is consumed.
		if (!TextUtils.isEmpty(keyword)) {
			if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
				fragment.keyword = keyword;
				fragment.onRefresh();
				InputMethodManager imm_ = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm_.hideSoftInputFromWindow(fragment.getActivity().getWindow().
						getDecorView().getWindowToken(), 0);
				fragment.edtProdSearch.setEnabled(true);
				fragment.edtProdSearch.setFocusable(true);
				fragment.edtProdSearch.setFocusableInTouchMode(true);
				// Selecting all text and keeping select-on-focus lets the next typed keyword
				// replace the old one.
				fragment.edtProdSearch.selectAll();
				fragment.edtProdSearch.setSelectAllOnFocus(true);
				fragment.edtProdSearch.requestFocus();
			}
		}
		return true;
	}
}
