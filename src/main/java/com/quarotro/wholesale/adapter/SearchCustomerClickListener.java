/*
 * Reports the customer bound to a search row through the adapter listener's onCustomerSelected
 * when clicked; the listener is used directly, so it must be set before any click.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.MemberDataBean;

class SearchCustomerClickListener implements View.OnClickListener {
    final SearchCustomerListAdapter adapter;
    final MemberDataBean bean;

    SearchCustomerClickListener(SearchCustomerListAdapter adapter, MemberDataBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onCustomerSelected(bean);
    }

}
