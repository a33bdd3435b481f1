/*
 * Runs the delayed searches of the purchase order list: message 1 handles the factory key and
 * message 2 the staff key. A non-empty key opens its result popup under its field. An empty key
 * closes that popup and hides the keyboard. In both cases the fragment's text change hook runs
 * afterwards.
 */
package com.quarotro.wholesale.page.purchase;

import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

final class PurchaseOrderInputHandler implements Handler.Callback {
	final PurchcseOrderFragment fragment;

	PurchaseOrderInputHandler(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message message) {
		int what = message.what;
		// 1: factory search input, 2: staff search input
		if (what == 1) {
			if (fragment.factorySearchKey.length() > 0) {
				fragment.showFactoryPopup(fragment.etFactory);
			} else {
				PopupWindow window = fragment.factoryPopup;
				if (window != null) {
					window.dismiss();
				}
				fragment.hideSoftInput();
			}
			fragment.onFactoryTextChanged();
		} else if (what == 2) {
			if (fragment.staffSearchKey.length() > 0) {
				fragment.showStaffPopup(fragment.etStaff);
			} else {
				PopupWindow window = fragment.staffPopup;
				if (window != null) {
					window.dismiss();
				}
				fragment.hideSoftInput();
			}
			fragment.onStaffTextChanged();
		}
		// Returning false lets the Handler's own handleMessage run as well. Any other what value
		// is ignored.
		return false;
	}
}
