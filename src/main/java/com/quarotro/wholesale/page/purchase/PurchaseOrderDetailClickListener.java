/*
 * Opens an order's details. It logs a click event, keeps the clicked record as selectedOrder and
 * stamps it with the fragment's merchantId. It then posts the record on the event bus under the
 * key order_detial.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.PurchaseOrderListAdapter;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;

final class PurchaseOrderDetailClickListener implements PurchaseOrderListAdapter.OnOrderClickListener {
	final PurchcseOrderFragment fragment;

	PurchaseOrderDetailClickListener(PurchcseOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onOrderSelected(PurchaseOrderEntity.RecordsBean bean) {
		fragment.recordEvent("btn_purchase_storage_receipts_details");
		fragment.selectedOrder = bean;
		// The merchant id is set before the post, so subscribers receive the record with it
		// already filled in.
		fragment.selectedOrder.setMerchantId(fragment.merchantId);
		KeyValue keyValue = new KeyValue<>();
		keyValue.setKey("order_detial");
		keyValue.setValue(fragment.selectedOrder);
		EventBusHelper.post(keyValue);
	}
}
