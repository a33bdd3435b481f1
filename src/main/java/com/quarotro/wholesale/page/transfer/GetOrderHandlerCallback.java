/*
 * Handler callback for TransferGetOrderFragment. Message 3 calls onRefresh, and message 2 acts on
 * the product search text in etProduct.
 */
package com.quarotro.wholesale.page.transfer;

import android.os.Handler;
import android.os.Message;

class GetOrderHandlerCallback
	implements Handler.Callback
{

	@Override
	public boolean handleMessage(Message message)
	{
		switch(message.what)
		{
		default:
			return false;

		case 3: // '\003'
			fragment.onRefresh();
			// Returning here means case 3 never reaches disableSoftInput.
			return false;

		case 2: // '\002'
			// Non-empty text shows the search popup and searches. Empty text dismisses the popup,
			// clears productKeyword, hides the keyboard and refreshes.
			if(fragment.etProduct.getText().length() > 0)
			{
				fragment.showSearchPopup(fragment.etProduct);
				fragment.searchProductText(fragment.etProduct);
			} else
			{
				if(fragment.searchPopup != null)
					fragment.searchPopup.dismiss();
				fragment.productKeyword = "";
				fragment.hideSoftInput();
				fragment.onRefresh();
			}
			break;
		}
		fragment.disableSoftInput(fragment.etProduct);
		return false;
	}

	final TransferGetOrderFragment fragment;

	GetOrderHandlerCallback(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
