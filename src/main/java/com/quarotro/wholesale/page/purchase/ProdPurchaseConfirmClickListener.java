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
		if (fragment.isEditingStock && fragment.allowNegativeStock) {
			ProdPurchcseFragment.access$6900(fragment, fragment.tvGoodNum, fragment.tvSizeNum, ProdPurchcseFragment.access$7200(fragment, 70));
		}
	}
}
