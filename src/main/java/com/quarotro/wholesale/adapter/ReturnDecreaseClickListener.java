/*
 * Lowers the return count of the product at a fixed position by one, shows the new value in the
 * holder's field and notifies the adapter's listener. The count is read from the attribute object
 * captured at bind time, and the result is written to the adapter's product list.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ReturnDecreaseClickListener implements View.OnClickListener {
    final ReturnOrderDetialListAdapter owner;
    final ProductInfoListBean.ToPendSkuAttrsBean skuAttrs;
    final int position;
    final ReturnOrderDetialListAdapter.ItemHolder holder;

    ReturnDecreaseClickListener(ReturnOrderDetialListAdapter owner, ProductInfoListBean.ToPendSkuAttrsBean skuAttrs, int position, ReturnOrderDetialListAdapter.ItemHolder holder) {
        this.owner = owner;
        this.skuAttrs = skuAttrs;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int count = skuAttrs.getHasReturnCount();
        // A count of 0 ends the click with no write and no notification.
        if (count == 0) return;
        count = count - 1;
        if (count < 0) count = 0;
        owner.products.get(position).setHasReturnCount(count);
        holder.tvCodeNum.setText(count + "");
        if (owner.listener != null) {
            owner.listener.onQuantityChanged(position);
        }
    }
}
