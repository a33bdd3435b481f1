package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class LeftSkuObserver implements Observer<ProductInfoListBean.ToPendSkuAttrsBean> {
    final ReturnLeftFragment fragment;

    LeftSkuObserver(ReturnLeftFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onChanged(ProductInfoListBean.ToPendSkuAttrsBean sku) {
        // Order return (isReturnTypeNormal): the detail page sends the SKU with its edited return
        // count, which replaces the row. Product return: each pick adds its stock (pieces) to the
        // row.
        if (fragment.isReturnTypeNormal) {
            fragment.updateReturnSku(sku);
        } else {
            fragment.addReturnSku(sku);
        }
    }
}
