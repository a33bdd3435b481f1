/*
 * Click handler that passes the SKU entry captured at construction to the holder listener's
 * onPictureClick, so the callback receives that exact entry object.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class SkuClickListener implements View.OnClickListener {
    final TransProdParentHolder holder;
    final TransProdParentHolder.ParentHolderListener callback;
    final ProductInfoListBean.ToPendSkuAttrsBean childBean;

    SkuClickListener(TransProdParentHolder transProdParentHolder, TransProdParentHolder.ParentHolderListener parentHolderListener, ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean) {
        this.holder = transProdParentHolder;
        this.callback = parentHolderListener;
        this.childBean = toPendSkuAttrsBean;
    }

    @Override
    public void onClick(View view) {
        // With no listener set the click does nothing.
        if (this.callback != null) {
            this.callback.onPictureClick(this.childBean);
        }
    }
}
