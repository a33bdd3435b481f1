/*
 * Debounces typing in the factory field of the purchase order list. Each change saves the field
 * text as factorySearchKey and restarts a 500 ms timer for handler message 1.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

final class PurchaseOrderFactoryTextWatcher implements TextWatcher {
	final PurchcseOrderFragment fragment;

	PurchaseOrderFactoryTextWatcher(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		PurchcseOrderFragment current = fragment;
		current.factorySearchKey = current.etFactory.getText().toString();
		// Debounce: run the factory search 500 ms after the last keystroke
		fragment.handler.removeMessages(1);
		// Example: keys typed at 0, 200 and 400 ms leave one message, which is handled at 900 ms.
		fragment.handler.sendEmptyMessageDelayed(1, 500L);
	}
}
