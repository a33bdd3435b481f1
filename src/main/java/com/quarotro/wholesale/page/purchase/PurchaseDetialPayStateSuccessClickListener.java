/*
 * Picks the success pay state. It closes the popup, sets payTypeFilter to "0" and shows its label
 * on tvPayState.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

final class PurchaseDetialPayStateSuccessClickListener implements View.OnClickListener {
	final PurchaseDetialPayStateCallback owner;
	final EasyPopup popup;

	PurchaseDetialPayStateSuccessClickListener(PurchaseDetialPayStateCallback owner, EasyPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		PurchaseDetialListFragment fragment = owner.fragment;
		// "0" belongs to this row and "1" to the remove row; both write the same field, so the
		// last pick wins.
		fragment.payTypeFilter = "0";
		fragment.tvPayState.setText("成交");
	}
}
