package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

/**
 * Delete handler for a SKU entry. It calls quickClose() on lin_product_item_sw before notifying, so that
 * call runs even without a callback.
 */
class SkuDeleteClickListener implements View.OnClickListener {
    final TransProdParentHolder holder;
    final TransProdParentHolder.ParentHolderListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean childBean;

    SkuDeleteClickListener(TransProdParentHolder transProdParentHolder, TransProdParentHolder.ParentHolderListener parentHolderListener, ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean) {
        this.holder = transProdParentHolder;
        this.callback = parentHolderListener;
        this.childBean = toPendSkuAttrsBean;
    }

    @Override
    public void onClick(View view) {
        this.holder.lin_product_item_sw.quickClose();
        if (this.callback != null) {
            // The callback receives the SKU bean captured at construction, not one looked up at
            // click time.
            this.callback.onDeleteAll(this.childBean);
        }
    }
}
