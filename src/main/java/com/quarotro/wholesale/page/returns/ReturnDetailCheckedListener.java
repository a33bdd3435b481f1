/*
 * Reacts to the return-all check box on the return order detail screen.
 */
package com.quarotro.wholesale.page.returns;

import android.widget.CompoundButton;

class ReturnDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ReturnOrderDetialFragment fragment;

	ReturnDetailCheckedListener(ReturnOrderDetialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// When partialReturn is set, the next uncheck only clears that flag and leaves the SKU
		// counts alone.
		if (fragment.partialReturn && !isChecked) {
			fragment.partialReturn = false;
			return;
		}
		// Otherwise, with at least one SKU, the new state is applied to all SKUs first and then
		// posted.
		if (fragment.skuList != null && fragment.skuList.size() > 0) {
			fragment.applyReturnCountToAll(isChecked);
			fragment.postReturnChange(isChecked);
		}
	}
}
