/*
 * Reports the factory bound to a search row through the adapter listener's onFactorySelected on
 * click; the listener is used directly, so it must be set before any click.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.FactoryBean;

class SearchFactoryClickListener implements View.OnClickListener{

    final SearchFactoryListAdapter adapter;
    final FactoryBean bean;

    SearchFactoryClickListener(SearchFactoryListAdapter adapter, FactoryBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFactorySelected(bean);
    }

}
