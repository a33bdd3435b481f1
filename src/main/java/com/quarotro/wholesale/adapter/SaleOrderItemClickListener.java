/*
 * Forwards a tap on a sales order row to the adapter's onItemClickListener, passing the position
 * and record fixed when this listener was created. It does nothing while no listener is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleOrderEntity;

/**
 * 销售单监听类
 */
class SaleOrderItemClickListener implements View.OnClickListener {

    final SaleOrderListAdapter adapter;

    final int position;

    final SaleOrderEntity.RecordsBean bean;

    SaleOrderItemClickListener(SaleOrderListAdapter adapter, int position, SaleOrderEntity.RecordsBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null)
            adapter.onItemClickListener.onItemClick(position, bean);
    }
}
