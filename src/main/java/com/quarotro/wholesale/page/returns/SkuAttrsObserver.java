/*
 * Keeps the account fragment's return item list in step with the observed SKU list and recomputes
 * the refund amount after each change.
 */
package com.quarotro.wholesale.page.returns;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

class SkuAttrsObserver implements Observer<List<ProductInfoListBean.ToPendSkuAttrsBean>> {
    final ReturnAccountFragment fragment;

    SkuAttrsObserver(ReturnAccountFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onChanged(List<ProductInfoListBean.ToPendSkuAttrsBean> data) {
        fragment.returnItems = data;
        fragment.refreshReturnAmount();
    }
}
