package com.quarotro.wholesale.page.purchase;

import android.view.KeyEvent;
import android.view.View;

final class ProdPurchaseActionClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;

	ProdPurchaseActionClickListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ProdPurchcseFragment fragment = holder.fragment;
		// Key 9 (numpad code 153) goes into the selected cells once a cell or a mode is picked.
		if (fragment.isEditingStock) {
			fragment.fillStock(fragment.tvGoodNum, fragment.tvSizeNum, fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_9));
		}
	}
}
