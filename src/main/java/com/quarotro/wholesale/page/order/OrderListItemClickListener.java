package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderListAdapter;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.base.BaseFragment;

class OrderListItemClickListener implements SaleOrderListAdapter.OnItemClickListener {
    final OrderListFragment fragment;

    OrderListItemClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int pos, SaleOrderEntity.RecordsBean record) {
        // Rapid repeat taps are ignored, so one tap posts a single detail event.
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        fragment.recordEvent("btn_sell_receipts_details");
        fragment.currentRecord = record;
        // isMyOrder is true only when the selected shop is the login shop (loginMerchantId). It is
        // set on the record before the record is posted.
        boolean isMyOrder = fragment.merchantId == fragment.loginMerchantId;
        fragment.currentRecord.setMyOrder(isMyOrder);
        KeyValue keyValue = new KeyValue<>();
        // The record travels under the key "sale_order_detial"; a receiver must match that exact
        // string.
        keyValue.setKey("sale_order_detial");
        keyValue.setValue(fragment.currentRecord);
        EventBusHelper.post(keyValue);
    }
}
