/*
 * Click listener for a whole sku item in a parent row that passes the sku captured at construction
 * to onSkuClick. With a null callback the click does nothing. Unlike the sku delete listeners, it
 * leaves the swipe menu as it is.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/** 父項 sku 整項點擊：呼叫 callback.onSkuClick */
class ParentSkuItemClickListener implements View.OnClickListener {
    final StockPdParentHolder holder;
    final StockPdParentHolder.ParentActionListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;

    ParentSkuItemClickListener(StockPdParentHolder h, StockPdParentHolder.ParentActionListener cb,
                               ProductInfoListBean.ToPendSkuAttrsBean s) {
        this.holder = h; this.callback = cb; this.sku = s;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) callback.onSkuClick(sku);
    }
}
