/*
 * Hands the area bound to a search result row to the adapter's itemClickListener on click; that
 * listener is called without a null check, so it must be set before any click.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.AreaBean;

class SearchAreaClickListener implements View.OnClickListener{

    final SearchAreaListAdapter adapter;
    final AreaBean bean;

    SearchAreaClickListener(SearchAreaListAdapter adapter,AreaBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(bean);
    }

}
