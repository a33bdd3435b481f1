/*
 * Forwards a tap on a sales order detail row to the adapter's recordClickListener, passing the
 * position and record fixed when this listener was created. Nothing happens while that listener is
 * null.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.OrderDetialEntity;

/**
 * 销售单点击
 */
class SaleOrderDetialItemClickListener implements View.OnClickListener{

    final SaleOrderDetialListAdapter adapter;

    final int position;

    final OrderDetialEntity.RecordsBean  bean;

    SaleOrderDetialItemClickListener(SaleOrderDetialListAdapter adapter,int position, OrderDetialEntity.RecordsBean bean){
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if(adapter.recordClickListener!=null){
            adapter.recordClickListener.onRecordClick(position,bean);
        }
    }
}
