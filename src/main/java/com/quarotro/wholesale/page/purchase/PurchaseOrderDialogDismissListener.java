/*
 * Sets the window alpha back to 1.0, fully opaque, when the popup closes, so any dimming applied
 * while it showed does not stay.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

final class PurchaseOrderDialogDismissListener implements PopupWindow.OnDismissListener {
	final PurchcseOrderFragment fragment;

	PurchaseOrderDialogDismissListener(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.setWindowAlpha(1.0F);
	}
}
