/*
 * Per-row click handler built with one order record bean. On click it passes that bean to the
 * adapter's listener, which is read at click time, so a null listener makes the click a no-op.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.StockPdOrderListEntity;

class StockPdOrderItemClickListener implements View.OnClickListener {
    final StockPdOrderListAdapter adapter;
    final StockPdOrderListEntity.RecordsBean bean;

    StockPdOrderItemClickListener(StockPdOrderListAdapter adapter, StockPdOrderListEntity.RecordsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemClick(this.bean);
        }
    }
}
