/*
 * Wires up the purchase state popup of the order list. On show, it binds the success and remove
 * rows to listeners holding this callback and the popup. On dismiss, it unchecks tvPurState.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

final class PurchaseOrderPopupCallback implements DialogHelper.PopupListener {
	final PurchcseOrderFragment fragment;

	PurchaseOrderPopupCallback(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShow(EasyPopup popup) {
		// New listeners are created on each show and bound to the popup passed in.
		popup.findViewById(R.id.tv_pur_state_success).setOnClickListener(new PurchaseOrderSuccessClickListener(this, popup));
		popup.findViewById(R.id.tv_pur_state_remove).setOnClickListener(new PurchaseOrderRemoveClickListener(this, popup));
	}

	@Override
	public void onDismiss() {
		fragment.tvPurState.setChecked(false);
	}
}
