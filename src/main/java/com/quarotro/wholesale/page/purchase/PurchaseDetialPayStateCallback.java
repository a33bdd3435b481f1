/*
 * Wires up the pay state popup of the purchase detail list. When the popup is shown, its two state
 * rows get click listeners that hold this callback and the popup. When it is dismissed, tvPayState
 * is unchecked.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

final class PurchaseDetialPayStateCallback implements DialogHelper.PopupListener {
	final PurchaseDetialListFragment fragment;

	PurchaseDetialPayStateCallback(PurchaseDetialListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShow(EasyPopup popup) {
		// The row listeners reach the fragment through this callback's fragment field.
		popup.findViewById(R.id.tv_pur_state_success).setOnClickListener(new PurchaseDetialPayStateSuccessClickListener(this, popup));
		popup.findViewById(R.id.tv_pur_state_remove).setOnClickListener(new PurchaseDetialPayStateRemoveClickListener(this, popup));
	}

	@Override
	public void onDismiss() {
		fragment.tvPayState.setChecked(false);
	}
}
