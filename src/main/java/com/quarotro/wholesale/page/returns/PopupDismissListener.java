/*
 * Restores the fragment's window alpha to fully opaque whenever the popup closes, however it was
 * dismissed.
 */
package com.quarotro.wholesale.page.returns;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ReturnLeftFragment fragment;

	PopupDismissListener(ReturnLeftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.setWindowAlpha(1f);
	}
}
