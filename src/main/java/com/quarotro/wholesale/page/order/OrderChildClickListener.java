/*
 * Callback for one child product row in the order detail adapter; it declares only its fields and
 * constructor.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.page.sale.holder.SaleProdChildDetialHolder;

/**
 * 子商品行回调，保存所在的分组与子项位置。
 */
class OrderChildClickListener implements SaleProdChildDetialHolder.DetailCallback {

    final OrderDetialProductAdapter owner;
    /**
     * Position of the row's parent group, paired with childIndex to find the child row.
     */
    final int groupIndex;
    final int childIndex;

    OrderChildClickListener(OrderDetialProductAdapter owner, int groupIndex, int childIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
