/*
 * Forwards a click on a purchase order row to the owning adapter's listener, with the record
 * captured when this listener was built; nothing happens while no listener is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.PurchaseOrderEntity;

class PurchaseOrderClickListener implements View.OnClickListener {
    final PurchaseOrderListAdapter owner;
    final PurchaseOrderEntity.RecordsBean record;

    PurchaseOrderClickListener(PurchaseOrderListAdapter owner, PurchaseOrderEntity.RecordsBean record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onOrderSelected(record);
        }
    }
}
