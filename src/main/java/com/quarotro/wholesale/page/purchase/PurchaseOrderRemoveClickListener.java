/*
 * Picks the remove purchase state. It closes the popup, sets purState to "1", clears shopId and
 * shows the matching label on tvPurState.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

final class PurchaseOrderRemoveClickListener implements View.OnClickListener {
	final PurchaseOrderPopupCallback owner;
	final EasyPopup popup;

	PurchaseOrderRemoveClickListener(PurchaseOrderPopupCallback owner, EasyPopup popup) {
		this.owner = owner;
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
		PurchcseOrderFragment fragment = owner.fragment;
		fragment.purState = "1";
		// Both state rows empty shopId, so picking either state drops any shopId set before.
		fragment.shopId = "";
		fragment.tvPurState.setText("已作废");
	}
}
