package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/**
 * Delete action in a parent row's swipe menu: calls lin_product_item_sw.quickClose() first, then passes the
 * captured SKU to onSkuDelete if a listener is set.
 */
class ParentSwipeClickListener implements View.OnClickListener {
    final PurchaseProdParentHolder.OnProductActionListener listener;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;
    final PurchaseProdParentHolder holder;

    ParentSwipeClickListener(PurchaseProdParentHolder holder, PurchaseProdParentHolder.OnProductActionListener listener, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        this.holder = holder;
        this.listener = listener;
        this.sku = sku;
    }

    @Override
    public void onClick(View v) {
        holder.lin_product_item_sw.quickClose();
        if (listener != null) {
            listener.onSkuDelete(sku);
        }
    }
}
