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
        // Normal return type adds each SKU; otherwise it goes to updateReturnSku.
        if (fragment.isReturnTypeNormal) {
            fragment.addReturnSku(sku);
        } else {
            fragment.updateReturnSku(sku);
        }
    }
}
