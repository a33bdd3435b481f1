/*
 * Reacts to the multiSelect check box of the product purchase dialog by storing its state on the
 * fragment and turning stock editing on.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.CompoundButton;

final class ProdPurchaseCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ProdDialogInitializer holder;

	ProdPurchaseCheckedListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		ProdPurchcseFragment fragment = holder.fragment;
		fragment.multiSelect = checked;
		fragment.isEditingStock = true;
		// This box and checkBoxDly are kept exclusive; turning this one off leaves checkBoxDly as
		// it is.
		if (fragment.multiSelect) {
			fragment.checkBoxDly.setChecked(false);
		}
	}
}
