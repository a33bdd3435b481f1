/*
 * Holds the adapter and the group and child positions of one child row; the adapter builds a fresh
 * instance on each bind, so the positions track that bind.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.page.purchase.holder.PurchaseProdChildDetialHolder;

class PurchaseChildItemCallback implements PurchaseProdChildDetialHolder.Callback {
    final PurchaseOrderDetialAdapter adapter;
    final int groupPosition;
    final int childPosition;

    PurchaseChildItemCallback(PurchaseOrderDetialAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}
