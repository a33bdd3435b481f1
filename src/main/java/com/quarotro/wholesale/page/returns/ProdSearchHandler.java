/*
 * Handles the delayed search message by reloading the product list from page 1 with the current
 * search text; returning false lets the Handler's own handleMessage run too.
 */
package com.quarotro.wholesale.page.returns;

import android.os.Handler;
import android.os.Message;

class ProdSearchHandler implements Handler.Callback {
	final ReturnProdRightFragment fragment;

	ProdSearchHandler(ReturnProdRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		fragment.keyword = fragment.edtProdSearch.getText().toString();
		fragment.isRefresh = true;
		fragment.pageNo = 1;
		fragment.fromSearch = false;
		fragment.requestProdList();
		return false;
	}
}
