/*
 * Debounces typing in the product search box: each change cancels any pending message 1 and posts
 * a new one 500 ms later, so the search runs only after a 500 ms pause.
 */
package com.quarotro.wholesale.page.returns;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnono.haide.lib_common.util.log.LogUtils;

class ProdSearchWatcher implements TextWatcher {
	final ReturnProdRightFragment fragment;

	ProdSearchWatcher(ReturnProdRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Nothing is scheduled while fromSearch is true.
		if (!fragment.fromSearch) {
			fragment.handler.removeMessages(1);
			fragment.handler.sendEmptyMessageDelayed(1, 500);
		}
		LogUtils.logE("onTextChanged", s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
