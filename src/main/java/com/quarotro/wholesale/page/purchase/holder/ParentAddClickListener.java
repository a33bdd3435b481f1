/*
 * Click handler for a parent row's add icon: hands the whole product bean, not one SKU, to
 * onAddProduct when a listener is set, and unlike the delete actions it does not call quickClose
 * on the swipe menu.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ParentAddClickListener implements View.OnClickListener {
    final PurchaseProdParentHolder.OnProductActionListener listener;
    final ProductInfoListBean bean;
    final PurchaseProdParentHolder holder;

    ParentAddClickListener(PurchaseProdParentHolder holder, PurchaseProdParentHolder.OnProductActionListener listener, ProductInfoListBean bean) {
        this.holder = holder;
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAddProduct(bean);
        }
    }
}
