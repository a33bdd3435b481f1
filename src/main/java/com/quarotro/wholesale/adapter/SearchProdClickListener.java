/*
 * Reports the product bound to a search row through the adapter listener's onProdSelected on
 * click; the listener is used directly, so it must be set before any click.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class SearchProdClickListener implements View.OnClickListener {
    final SearchProdListAdapter adapter;
    final ProductInfoListBean bean;

    SearchProdClickListener(SearchProdListAdapter adapter, ProductInfoListBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onProdSelected(bean);
    }

}
