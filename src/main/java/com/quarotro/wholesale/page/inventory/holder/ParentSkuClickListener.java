package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/** 父項 sku 點擊：關閉側滑選單並呼叫 callback.onSkuDelete */
class ParentSkuClickListener implements View.OnClickListener {
    final StockPdParentHolder holder;
    final StockPdParentHolder.ParentActionListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;

    ParentSkuClickListener(StockPdParentHolder h, StockPdParentHolder.ParentActionListener cb,
                           ProductInfoListBean.ToPendSkuAttrsBean s) {
        this.holder = h; this.callback = cb; this.sku = s;
    }

    /**
     * Without a callback nothing happens. Otherwise quickClose() runs on the swipe layout before the sku is
     * passed to onSkuDelete.
     */
    @Override
    public void onClick(View v) {
        if (callback != null) {
            holder.lin_product_item_sw.quickClose();
            callback.onSkuDelete(sku);
        }
    }
}
