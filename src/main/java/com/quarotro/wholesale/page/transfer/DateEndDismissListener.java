/*
 * Dismiss callback that unchecks the fragment's tvDateEnd view whenever its dialog closes, whether
 * or not a date was saved.
 */
package com.quarotro.wholesale.page.transfer;

import android.content.DialogInterface;

class DateEndDismissListener
	implements DialogInterface.OnDismissListener
{

	@Override
	public void onDismiss(DialogInterface dialoginterface)
	{
		fragment.tvDateEnd.setChecked(false);
	}

	final TransferGetOrderFragment fragment;

	DateEndDismissListener(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
