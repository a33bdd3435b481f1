package com.quarotro.wholesale.page.purchase;

import android.view.KeyEvent;
import android.view.View;

final class ProdPurchaseSecondaryClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;

	ProdPurchaseSecondaryClickListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ProdPurchcseFragment fragment = holder.fragment;
		// The delete key (code 67) takes the last typed character off the selected cells' quantity.
		if (fragment.isEditingStock) {
			fragment.fillStock(fragment.tvGoodNum, fragment.tvSizeNum, fragment.handleKeyInput(KeyEvent.KEYCODE_DEL));
		}
	}
}
