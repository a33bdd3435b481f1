package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/** 子項 sku 點擊：呼叫 callback.onDeleteSku */
class ChildSkuClickListener implements View.OnClickListener {
    final StockPdChildHolder holder;
    final StockPdChildHolder.ChildActionListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;

    ChildSkuClickListener(StockPdChildHolder h, StockPdChildHolder.ChildActionListener cb, ProductInfoListBean.ToPendSkuAttrsBean s) {
        this.holder = h; this.callback = cb; this.sku = s;
    }

    /**
     * Does nothing without a callback. Otherwise it calls quickClose() on the swipe layout first, then
     * passes this sku to onDeleteSku.
     */
    @Override
    public void onClick(View v) {
        if (callback != null) {
            holder.lin_product_item_sw.quickClose();
            callback.onDeleteSku(sku);
        }
    }
}
