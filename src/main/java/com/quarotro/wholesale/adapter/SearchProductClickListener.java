/*
 * Reports the product item bound to a search row through the adapter listener's onProductSelected
 * on click; the listener is used directly, so it must be set before any click.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductItemBean;

class SearchProductClickListener  implements View.OnClickListener{


    final SearchProductListAdapter adapter;
    final ProductItemBean bean;

    SearchProductClickListener(SearchProductListAdapter adapter,ProductItemBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onProductSelected(bean);
    }

}
