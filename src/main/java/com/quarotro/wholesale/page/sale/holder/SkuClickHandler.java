/*
 * Click listener that hands the SKU bean captured at bind time to the row's SkuSelectListener when
 * the picture is tapped.
 */
package com.quarotro.wholesale.page.sale.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class SkuClickHandler implements View.OnClickListener {
    final SaleProdParentDetialHolder holder;
    final SaleProdParentDetialHolder.SkuSelectListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean bean;

    SkuClickHandler(SaleProdParentDetialHolder holder, SaleProdParentDetialHolder.SkuSelectListener callback, ProductInfoListBean.ToPendSkuAttrsBean bean) {
        this.holder = holder;
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // A null callback makes the click do nothing; a null bean is passed on unchanged.
        if (callback != null) callback.onSkuSelected(bean);
    }
}
