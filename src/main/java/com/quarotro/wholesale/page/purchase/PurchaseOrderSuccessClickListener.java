/*
 * Picks the success purchase state. It closes the popup, sets purState to "0", clears shopId and
 * shows its label on tvPurState.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

final class PurchaseOrderSuccessClickListener implements View.OnClickListener {
	final PurchaseOrderPopupCallback owner;
	final EasyPopup popup;

	PurchaseOrderSuccessClickListener(PurchaseOrderPopupCallback owner, EasyPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		PurchcseOrderFragment fragment = owner.fragment;
		// "0" belongs to this row and "1" to the remove row; both write the same field, so the
		// last pick wins.
		fragment.purState = "0";
		fragment.shopId = "";
		fragment.tvPurState.setText("成交");
	}
}
