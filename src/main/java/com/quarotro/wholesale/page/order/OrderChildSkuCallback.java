/*
 * Forwards clicks on views of OrderDetialDataFragment to the fragment's onClicks method, going
 * through ButterKnife's debouncing base class, which drops further clicks until the main thread
 * has run its next queued task.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.sale.holder.SaleProdChildDetialHolder;

class OrderChildSkuCallback implements SaleProdChildDetialHolder.DetailCallback {
    final OrderDetialProductAdapter2 adapter;
    final int groupIndex;
    final int childIndex;

    /**
     * A new instance is made on each child bind, so the indices always match the row being bound
     * at that moment.
     */
    OrderChildSkuCallback(OrderDetialProductAdapter2 adapter, int groupIndex, int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }


}
