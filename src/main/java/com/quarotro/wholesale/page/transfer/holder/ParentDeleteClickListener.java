/*
 * Handles the delete button in a product row's swipe menu. It shuts the menu at once, then passes
 * the SKU captured when the row was bound to the listener's onDeleteSome.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ParentDeleteClickListener implements View.OnClickListener {
    final ProductInfoListBean.ToPendSkuAttrsBean bean;
    final TransProdParentHolder.ParentHolderListener listener;
    final TransProdParentHolder holder;

    ParentDeleteClickListener(TransProdParentHolder transProdParentHolder, TransProdParentHolder.ParentHolderListener parentHolderListener, ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean) {
        this.holder = transProdParentHolder;
        this.listener = parentHolderListener;
        this.bean = toPendSkuAttrsBean;
    }

    @Override
    public void onClick(View view) {
        // With a null listener the click only closes the menu.
        this.holder.lin_product_item_sw.quickClose();
        if (this.listener != null) {
            this.listener.onDeleteSome(this.bean);
        }
    }
}
