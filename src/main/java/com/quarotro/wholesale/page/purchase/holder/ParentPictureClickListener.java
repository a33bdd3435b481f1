/*
 * Click handler for a parent row's product picture: passes the SKU captured at bind time to
 * onPictureClick when a listener exists. bindData creates a new one on every bind, so a recycled
 * row reports the SKU it currently shows.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ParentPictureClickListener implements View.OnClickListener {
    final PurchaseProdParentHolder.OnProductActionListener listener;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;
    final PurchaseProdParentHolder holder;

    ParentPictureClickListener(PurchaseProdParentHolder holder, PurchaseProdParentHolder.OnProductActionListener listener, ProductInfoListBean.ToPendSkuAttrsBean sku) {
        this.holder = holder;
        this.listener = listener;
        this.sku = sku;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onPictureClick(sku);
        }
    }
}
