/*
 * Item click handler for the transfer order list. It stores the clicked record as the fragment's
 * selectedRecord and posts a KeyValue event through EventBusHelper.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.adapter.TransferOrderListAdapter;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;

class TransferOrderClickListener implements TransferOrderListAdapter.OnItemClickListener
{

	@Override
	public void onItemClick(DeploymentDocumentsBean.RecordsBean recordsbean)
	{
		fragment.selectedRecord = recordsbean;
		KeyValue keyvalue = new KeyValue();
		keyvalue.setKey("order_detial_transfer");
		// The value is the record's dispatch order number as a string, and a null number becomes
		// the text null.
		keyvalue.setValue("" + fragment.selectedRecord.getDispatchOrderNo());
		EventBusHelper.post(keyvalue);
	}

	final TransferGetOrderFragment fragment;

	TransferOrderClickListener(TransferGetOrderFragment transfergetorderfragment)
	{
		fragment = transfergetorderfragment;
	}
}
