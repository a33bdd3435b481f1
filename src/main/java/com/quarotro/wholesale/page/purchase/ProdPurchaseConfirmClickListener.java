package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.dialog.KeyCodeUtil;

final class ProdPurchaseConfirmClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;

	ProdPurchaseConfirmClickListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ProdPurchcseFragment fragment = holder.fragment;
		// The minus key (code 70) starts a return quantity, so it works only while negative
		// stock-in is allowed.
		if (fragment.isEditingStock && fragment.allowNegativeStock) {
			fragment.fillStock(fragment.tvGoodNum, fragment.tvSizeNum, fragment.handleKeyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS));
		}
	}
}
