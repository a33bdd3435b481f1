package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/** 父項 sku 點擊：關閉側滑選單並呼叫 callback.onSkuPictureClick */
class ParentSkuDeleteListener implements View.OnClickListener {
    final StockPdParentHolder holder;
    final StockPdParentHolder.ParentActionListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean sku;

    ParentSkuDeleteListener(StockPdParentHolder h, StockPdParentHolder.ParentActionListener cb,
                            ProductInfoListBean.ToPendSkuAttrsBean s) {
        this.holder = h; this.callback = cb; this.sku = s;
    }

    /**
     * Calls onSkuPictureClick, not onSkuDelete, after quickClose() on the swipe layout. Nothing happens
     * when the callback is null.
     */
    @Override
    public void onClick(View v) {
        if (callback != null) {
            holder.lin_product_item_sw.quickClose();
            callback.onSkuPictureClick(sku);
        }
    }
}
