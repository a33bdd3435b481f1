/*
 * Handles the delete button in a child row's swipe menu. It shuts the menu at once and then hands
 * the SKU captured at bind time to the listener's onDeleteSome.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ChildDeleteClickListener implements View.OnClickListener {
    final ProductInfoListBean.ToPendSkuAttrsBean bean;
    final TransProdChildHolder.ChildHolderListener listener;
    final TransProdChildHolder holder;

    ChildDeleteClickListener(TransProdChildHolder transProdChildHolder, TransProdChildHolder.ChildHolderListener childHolderListener, ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean) {
        this.holder = transProdChildHolder;
        this.listener = childHolderListener;
        this.bean = toPendSkuAttrsBean;
    }

    @Override
    public void onClick(View view) {
        // The menu is shut before the callback runs, and with a null listener the click does
        // nothing more than close it.
        this.holder.lin_product_item_sw.quickClose();
        if (this.listener != null) {
            this.listener.onDeleteSome(this.bean);
        }
    }
}
