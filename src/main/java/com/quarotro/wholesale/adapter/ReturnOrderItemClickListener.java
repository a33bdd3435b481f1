/*
 * Forwards a tap on a sales return order row to the adapter's listener, passing the position and
 * record fixed when this listener was built. Taps are ignored while the adapter has no listener.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleOrderEntity;

/**
 * 销售退货单点击
 */
class ReturnOrderItemClickListener implements View.OnClickListener {
    final ReturnOrderListAdapter adapter;

    final int position;

    final SaleOrderEntity.RecordsBean bean;

    ReturnOrderItemClickListener(ReturnOrderListAdapter adapter, int position, SaleOrderEntity.RecordsBean bean){
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null)
            adapter.listener.onReturnOrderSelected(position, bean);
    }
}
