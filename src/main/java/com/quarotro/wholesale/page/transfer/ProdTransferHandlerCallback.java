package com.quarotro.wholesale.page.transfer;

import android.os.Handler;
import android.os.Message;

class ProdTransferHandlerCallback
	implements Handler.Callback
{

	/**
	 * what 1 shows or clears staff suggestions based on staffName, always runs checkStaff, and
	 * returns. what 3 clears isStockMode before searching. Only case 3 reaches
	 * disableSoftInput below.
	 */
	@Override
	public boolean handleMessage(Message message)
	{
		switch(message.what)
		{
		default:
			return false;

		case 1: // '\001'
			if(fragment.staffName.length() > 0)
			{
				fragment.showStaffPopup(fragment.etStaff);
			} else
			{
				if(fragment.staffPopup != null)
					fragment.staffPopup.dismiss();
				fragment.hideSoftInput();
			}
			fragment.checkStaff();
			return false;

		case 3: // '\003'
			fragment.isStockMode = false;
			if(fragment.etProd.getText().length() > 0)
			{
				fragment.showSearchPopup(fragment.etProd);
				fragment.searchProd(fragment.etProd);
			} else
			{
				if(fragment.topPopup != null)
					fragment.topPopup.dismiss();
				fragment.hideSoftInput();
			}
			break;
		}
		fragment.disableSoftInput(fragment.etProd);
		return false;
	}

	final ProdTransferFragment fragment;

	ProdTransferHandlerCallback(ProdTransferFragment prodtransferfragment)
	{
		fragment = prodtransferfragment;
	}
}
