/*
 * Click handler for a return row's delete view, holding the holder, position and bean captured at
 * bind time. When the adapter has a listener, it closes the row's swipe menu and then calls
 * onItemRemove; otherwise the click is ignored.
 */
package com.quarotro.wholesale.page.returns.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class DeleteClickListener implements View.OnClickListener {
    final ReturnDataListAdapter.ItemHolder holder;
    final ReturnDataListAdapter adapter;
    final int position;
    final ProductInfoListBean.ToPendSkuAttrsBean bean;

    DeleteClickListener(ReturnDataListAdapter.ItemHolder holder, ReturnDataListAdapter adapter, int position, ProductInfoListBean.ToPendSkuAttrsBean bean) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            holder.linProductItemSw.smoothClose();
            adapter.listener.onItemRemove(position, bean);
        }
    }
}
