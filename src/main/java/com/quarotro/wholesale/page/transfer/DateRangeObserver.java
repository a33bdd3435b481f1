/*
 * On each new value, sets both the start and end date to that one string, marks the list for
 * reset, goes back to page 1 and runs searchOrders.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.lifecycle.Observer;

class DateRangeObserver
	implements Observer<String>
{

	@Override
	public void onChanged(String s)
	{
		fragment.tvDateStart.setText(s);
		fragment.tvDateEnd.setText(s);
		fragment.dateStart = s;
		fragment.dateEnd = s;
		fragment.resetList = true;
		fragment.pageIndex = 1;
		fragment.searchOrders();
	}

	final TransferGetOrderFragment fragment;

	DateRangeObserver(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
