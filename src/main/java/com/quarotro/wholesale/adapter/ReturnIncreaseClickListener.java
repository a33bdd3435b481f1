/*
 * Raises the return count of the product at a fixed position by one, capped at max, then shows it
 * in the holder's field and notifies the adapter's listener. For example, count 4 with max 5 gives
 * 5; count 5 stays 5, but the field is still rewritten and the listener is still called.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ReturnIncreaseClickListener implements View.OnClickListener {
    final ReturnOrderDetialListAdapter owner;
    final ProductInfoListBean.ToPendSkuAttrsBean skuAttrs;
    final int max;
    final int position;
    final ReturnOrderDetialListAdapter.ItemHolder holder;

    ReturnIncreaseClickListener(ReturnOrderDetialListAdapter owner, ProductInfoListBean.ToPendSkuAttrsBean skuAttrs, int max, int position, ReturnOrderDetialListAdapter.ItemHolder holder) {
        this.owner = owner;
        this.skuAttrs = skuAttrs;
        this.max = max;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int count = skuAttrs.getHasReturnCount() + 1;
        if (count > max) {
            count = max;
        }
        owner.products.get(position).setHasReturnCount(count);
        holder.tvCodeNum.setText(count + "");
        if (owner.listener != null) {
            owner.listener.onQuantityChanged(position);
        }
    }
}
