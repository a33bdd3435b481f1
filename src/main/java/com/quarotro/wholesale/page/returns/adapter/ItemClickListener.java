/*
 * Click handler for a whole return row. It passes the position and bean captured at bind time to
 * the adapter listener's onItemClick, and drops the click while the adapter has no listener.
 */
package com.quarotro.wholesale.page.returns.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ItemClickListener implements View.OnClickListener {
    final ReturnDataListAdapter adapter;
    final int position;
    final ProductInfoListBean.ToPendSkuAttrsBean bean;

    ItemClickListener(ReturnDataListAdapter adapter, int position, ProductInfoListBean.ToPendSkuAttrsBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, bean);
        }
    }
}
