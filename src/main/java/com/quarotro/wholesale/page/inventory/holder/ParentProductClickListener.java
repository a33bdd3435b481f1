/*
 * Click listener for a parent product row that passes the product captured at construction to
 * onProductClick; with a null callback the click does nothing. The product field is final, so this
 * listener always reports the same product.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/** 父項產品點擊：呼叫 callback.onProductClick */
class ParentProductClickListener implements View.OnClickListener {
    final StockPdParentHolder holder;
    final StockPdParentHolder.ParentActionListener callback;
    final ProductInfoListBean product;

    ParentProductClickListener(StockPdParentHolder h, StockPdParentHolder.ParentActionListener cb,
                               ProductInfoListBean p) {
        this.holder = h; this.callback = cb; this.product = p;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) callback.onProductClick(product);
    }
}
