package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

/**
 * Copies the observed check state into the SKU list through applyReturnCountToAll.
 */
class ReturnDetailFlagObserver implements Observer<Boolean> {
	final ReturnOrderDetialFragment fragment;

	ReturnDetailFlagObserver(ReturnOrderDetialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Boolean isChecked) {
		fragment.applyReturnCountToAll(isChecked);
	}
}
