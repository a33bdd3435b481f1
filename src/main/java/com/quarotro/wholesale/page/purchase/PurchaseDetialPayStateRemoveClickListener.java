/*
 * Picks the remove pay state. It closes the popup, sets payTypeFilter to "1" and shows the
 * matching label on tvPayState.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

final class PurchaseDetialPayStateRemoveClickListener implements View.OnClickListener {
	final PurchaseDetialPayStateCallback owner;
	final EasyPopup popup;

	PurchaseDetialPayStateRemoveClickListener(PurchaseDetialPayStateCallback owner, EasyPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		PurchaseDetialListFragment fragment = owner.fragment;
		// "1" belongs to the remove row and "0" to the success row; both write the same field, so
		// the last pick wins.
		fragment.payTypeFilter = "1";
		fragment.tvPayState.setText("已作废");
	}
}
