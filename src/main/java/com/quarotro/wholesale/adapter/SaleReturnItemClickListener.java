/*
 * Passes a click on a sale-return order row to the adapter's itemClickListener together with the
 * position and record fixed at construction; the click is dropped when no listener is registered.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleOrderEntity;

class SaleReturnItemClickListener implements View.OnClickListener {
    final SaleReturnOrderListAdapter adapter;
    final int position;
    final SaleOrderEntity.RecordsBean bean;

    SaleReturnItemClickListener(SaleReturnOrderListAdapter adapter,int position,SaleOrderEntity.RecordsBean bean){
        this.adapter=adapter;
        this.position=position;
        this.bean=bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, bean);
        }
    }
}
