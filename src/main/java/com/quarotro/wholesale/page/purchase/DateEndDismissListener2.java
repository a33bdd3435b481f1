/*
 * Unchecks the fragment's end-date toggle when the date dialog is dismissed, so the toggle shows
 * checked only while the dialog is open.
 */
package com.quarotro.wholesale.page.purchase;

import android.content.DialogInterface;

final class DateEndDismissListener2 implements DialogInterface.OnDismissListener {
	final PurchaseDetialListFragment fragment;

	DateEndDismissListener2(PurchaseDetialListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		fragment.tvDateEnd.setChecked(false);
	}
}
