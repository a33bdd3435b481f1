/*
 * Click handler that forwards the product bean captured at construction to the holder listener's
 * onAddProduct, so each click reports the bean it was built with rather than looking one up at
 * click time.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ProductClickListener implements View.OnClickListener {
    final TransProdParentHolder holder;
    final TransProdParentHolder.ParentHolderListener callback;
    final ProductInfoListBean parentBean;

    ProductClickListener(TransProdParentHolder transProdParentHolder, TransProdParentHolder.ParentHolderListener parentHolderListener, ProductInfoListBean productInfoListBean) {
        this.holder = transProdParentHolder;
        this.callback = parentHolderListener;
        this.parentBean = productInfoListBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null listener turns the click into a no-op.
        if (this.callback != null) {
            this.callback.onAddProduct(this.parentBean);
        }
    }
}
