/*
 * Click handler for an SKU shown by PurchaseProdParentDetialHolder: passes the SKU captured at
 * construction to SkuSelectListener.onSkuClick and does nothing when no listener was given.
 * Because the SKU is fixed, each bind needs a new instance.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ParentDetailClickListener implements View.OnClickListener {
    final PurchaseProdParentDetialHolder.SkuSelectListener listener;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;
    final PurchaseProdParentDetialHolder holder;

    ParentDetailClickListener(PurchaseProdParentDetialHolder holder, PurchaseProdParentDetialHolder.SkuSelectListener listener, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        this.holder = holder;
        this.listener = listener;
        this.sku = sku;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSkuClick(sku);
        }
    }
}
