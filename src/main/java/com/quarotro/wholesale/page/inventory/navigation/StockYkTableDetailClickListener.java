package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.StockYkTableDetialEntity;

/**
 * Per-row click handler bound to one profit-and-loss detail record. On click it reports that
 * record through the adapter listener's onImageClick, which is read at click time, so a click with
 * no listener set does nothing.
 */
class StockYkTableDetailClickListener implements View.OnClickListener {
    final StockYkTableDetialAdapter adapter;
    final StockYkTableDetialEntity.RecordsBean bean;

    StockYkTableDetailClickListener(StockYkTableDetialAdapter adapter, StockYkTableDetialEntity.RecordsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onImageClick(this.bean);
        }
    }
}
