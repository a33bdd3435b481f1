/*
 * Click handler for a return row's picture. It passes the bean captured at bind time to the
 * adapter listener's onImagePreview, and does nothing while no listener is set.
 */
package com.quarotro.wholesale.page.returns.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ImageClickListener implements View.OnClickListener {
    final ReturnDataListAdapter adapter;
    final ProductInfoListBean.ToPendSkuAttrsBean bean;

    ImageClickListener(ReturnDataListAdapter adapter, ProductInfoListBean.ToPendSkuAttrsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onImagePreview(bean);
        }
    }
}
