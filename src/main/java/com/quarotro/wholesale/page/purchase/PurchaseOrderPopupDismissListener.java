/*
 * Sets the window alpha back to 1.0 when the popup closes, so a dim applied while it showed does
 * not remain.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

final class PurchaseOrderPopupDismissListener implements PopupWindow.OnDismissListener {
	final PurchcseOrderFragment fragment;

	PurchaseOrderPopupDismissListener(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.setWindowAlpha(1.0F);
	}
}
