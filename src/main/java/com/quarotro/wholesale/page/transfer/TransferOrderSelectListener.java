/*
 * On a row tap, stores the chosen record on the fragment and posts its dispatch order number on
 * the event bus under the key order_detial_transfer, for whatever subscriber handles that key.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.adapter.TransferOrderListAdapter;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;

class TransferOrderSelectListener implements TransferOrderListAdapter.OnItemClickListener {
    final TransferToOrderFragment fragment;

    TransferOrderSelectListener(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onItemClick(DeploymentDocumentsBean.RecordsBean sb) {
        // The record is kept on the fragment as well as being posted.
        this.fragment.selectedRecord = sb;
        KeyValue<String> keyValue = new KeyValue<String>();
        keyValue.setKey("order_detial_transfer");
        // Prefixing with an empty string turns the order number into the String value the KeyValue
        // holds.
        keyValue.setValue("" + this.fragment.selectedRecord.getDispatchOrderNo());
        EventBusHelper.post(keyValue);
    }
}
