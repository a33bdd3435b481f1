/*
 * Empties the fragment's etDeposit field on click; text watchers on that field then see the empty
 * text.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

final class ProdPurchaseSearchClearClickListener implements View.OnClickListener {
	final ProdDialogInitializer holder;

	ProdPurchaseSearchClearClickListener(ProdDialogInitializer holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		holder.fragment.etDeposit.setText("");
	}
}
