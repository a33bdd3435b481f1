/*
 * Dismiss callback that unchecks the fragment's tvDateStart view whenever its dialog closes,
 * whether or not a date was saved.
 */
package com.quarotro.wholesale.page.transfer;

import android.content.DialogInterface;

class DateStartDismissListener
	implements DialogInterface.OnDismissListener
{

	@Override
	public void onDismiss(DialogInterface dialoginterface)
	{
		fragment.tvDateStart.setChecked(false);
	}

	final TransferGetOrderFragment fragment;

	DateStartDismissListener(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
