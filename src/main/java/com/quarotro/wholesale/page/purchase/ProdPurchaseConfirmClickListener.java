package com.quarotro.wholesale.page.purchase;

import android.view.View;

final class ProdPurchaseConfirmClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;

	ProdPurchaseConfirmClickListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ProdPurchcseFragment fragment = holder.fragment;
		// Unlike the other submit buttons, this one also needs stockEnabled; otherwise the click
		// does nothing.
		if (fragment.dataChanged && fragment.stockEnabled) {
			ProdPurchcseFragment.submitWithCode(fragment, fragment.selectedItem, fragment.selectedDetail, ProdPurchcseFragment.resolveCode(fragment, 70));
		}
	}
}
