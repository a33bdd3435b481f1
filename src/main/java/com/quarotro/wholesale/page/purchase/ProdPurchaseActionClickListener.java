package com.quarotro.wholesale.page.purchase;

import android.view.View;

final class ProdPurchaseActionClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;

	ProdPurchaseActionClickListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ProdPurchcseFragment fragment = holder.fragment;
		// Submits only after a change. The value passed to resolveCode (153) is what sets this
		// button apart from the others.
		if (fragment.isEditingStock) {
			ProdPurchcseFragment.access$6900(fragment, fragment.tvGoodNum, fragment.tvSizeNum, ProdPurchcseFragment.access$7200(fragment, 153));
		}
	}
}
