/*
 * Passes a click on a purchase order detail row to the owning adapter's listener, along with the
 * row position and record captured when this listener was built; it does nothing while that
 * listener is null.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.PurchaseOrderDetialEntity;

class PurchaseOrderDetailClickListener implements View.OnClickListener {
    final PurchaseOrderDetialListAdapter owner;
    final int position;
    final PurchaseOrderDetialEntity.RecordsBean record;

    PurchaseOrderDetailClickListener(PurchaseOrderDetialListAdapter owner, int position, PurchaseOrderDetialEntity.RecordsBean record) {
        this.owner = owner;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position, record);
        }
    }
}
