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
		fragment.checkedA = checked;
		fragment.dataChanged = true;
		// Turning A on clears box B; turning it off leaves B as it is. Any change marks
		// dataChanged.
		if (fragment.checkedA) {
			fragment.checkboxB.setChecked(false);
		}
	}
}
