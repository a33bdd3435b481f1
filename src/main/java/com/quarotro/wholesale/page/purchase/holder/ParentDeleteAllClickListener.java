package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/**
 * Delete-all action: calls lin_product_item_sw.quickClose() before onSkuDeleteAll with the row's SKU;
 * bindData shows this action only for products with several SKUs.
 */
class ParentDeleteAllClickListener implements View.OnClickListener {
    final PurchaseProdParentHolder.OnProductActionListener listener;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;
    final PurchaseProdParentHolder holder;

    ParentDeleteAllClickListener(PurchaseProdParentHolder holder, PurchaseProdParentHolder.OnProductActionListener listener, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        this.holder = holder;
        this.listener = listener;
        this.sku = sku;
    }

    @Override
    public void onClick(View v) {
        holder.lin_product_item_sw.quickClose();
        if (listener != null) {
            listener.onSkuDeleteAll(sku);
        }
    }
}
