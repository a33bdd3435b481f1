/*
 * Opens a return order's details when its row is tapped. The tap is logged as an event, the record
 * is kept in the fragment, and the record is posted on the event bus under a fixed key.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleReturnOrderListAdapter;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;

class ReturnOrderItemClickListener implements SaleReturnOrderListAdapter.OnItemClickListener {
    final ReturnOrderListFragment fragment;
    ReturnOrderItemClickListener(ReturnOrderListFragment returnOrderListFragment) {
        this.fragment = returnOrderListFragment;
    }
    public void onItemClick(int position, SaleOrderEntity.RecordsBean record) {
        // Taps that BaseFragment.isFastDoubleClick treats as a double click are ignored, so
        // nothing is logged or posted.
        if (!BaseFragment.isFastDoubleClick()) {
            this.fragment.recordEvent("btn_retreat_receipts_details");
            // selectedRecord is set before the post, so the fragment holds the same record that
            // the event carries.
            this.fragment.selectedRecord = record;
            KeyValue<Object> keyValue = new KeyValue();
            keyValue.setKey("rerutn_order_detial");
            keyValue.setValue(this.fragment.selectedRecord);
            EventBusHelper.post(keyValue);
        }
    }
}
