package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/**
 * Swipe-menu click for a child row: calls lin_product_item_sw.quickClose() first, then passes the captured
 * SKU to onItemClick when a listener is set.
 */
class ChildSwipeClickListener implements View.OnClickListener {
    final PurchaseProdChildHolder holder;
    final PurchaseProdChildHolder.ChildActionListener listener;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;

    ChildSwipeClickListener(PurchaseProdChildHolder holder, PurchaseProdChildHolder.ChildActionListener listener, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        this.holder = holder;
        this.listener = listener;
        this.sku = sku;
    }

    @Override
    public void onClick(View v) {
        holder.lin_product_item_sw.quickClose();
        if (listener != null) {
            listener.onItemClick(sku);
        }
    }
}
