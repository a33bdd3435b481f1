/*
 * Click handler for one sales row: it forwards the position and record captured at bind time to
 * the adapter's listener, which is read at click time, so a listener set after binding still gets
 * the event.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProdSaleDetialEntity;

class ProdSaleClickListener implements View.OnClickListener {
    final ProdSalelListAdapter adapter;
    final int position;
    final ProdSaleDetialEntity.RecordsBean record;

    ProdSaleClickListener(ProdSalelListAdapter adapter, int position, ProdSaleDetialEntity.RecordsBean record) {
        this.adapter = adapter;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, record);
        }
    }
}
