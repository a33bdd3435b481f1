/*
 * Forwards a click on a return-detail row to the adapter's itemClickListener with the row position
 * and record captured when this listener was created; nothing happens if no listener is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.OrderDetialEntity;

class ReturnDetailClickListener implements View.OnClickListener{
    final SaleOrderReturnDetialListAdapter adapter;
    final int position;
    final OrderDetialEntity.RecordsBean bean;

    ReturnDetailClickListener(SaleOrderReturnDetialListAdapter adapter,int position,OrderDetialEntity.RecordsBean bean){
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
