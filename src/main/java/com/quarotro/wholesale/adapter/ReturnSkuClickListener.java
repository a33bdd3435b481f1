/*
 * On a click, hands the attribute object captured at bind time to the adapter's product-selected
 * listener; clicks are ignored while no listener is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ReturnSkuClickListener implements View.OnClickListener {
    final ReturnOrderDetialListAdapter owner;
    final ProductInfoListBean.ToPendSkuAttrsBean skuAttrs;

    ReturnSkuClickListener(ReturnOrderDetialListAdapter owner, ProductInfoListBean.ToPendSkuAttrsBean skuAttrs) {
        this.owner = owner;
        this.skuAttrs = skuAttrs;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onProductSelected(skuAttrs);
        }
    }
}
