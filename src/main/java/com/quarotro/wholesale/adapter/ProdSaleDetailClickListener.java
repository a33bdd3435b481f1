/*
 * Forwards a click on one sales detail row to ProdSaleDetialListAdapter's listener, with the
 * position and record captured when the row was bound; while no listener is set, the click is
 * dropped.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProdSaleDetialEntity;

class ProdSaleDetailClickListener implements View.OnClickListener {
    final ProdSaleDetialListAdapter adapter;
    final int position;
    final ProdSaleDetialEntity.RecordsBean record;

    ProdSaleDetailClickListener(ProdSaleDetialListAdapter adapter, int position, ProdSaleDetialEntity.RecordsBean record) {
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
