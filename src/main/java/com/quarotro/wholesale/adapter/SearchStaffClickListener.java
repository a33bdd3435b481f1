/*
 * Reports the staff member bound to a search row through the adapter listener's onStaffSelected on
 * click; the listener is used directly, so it must be set before any click.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.StaffItemBean;

class SearchStaffClickListener implements View.OnClickListener {

    final SearchStaffListAdapter adapter;
    final StaffItemBean bean;

    SearchStaffClickListener(SearchStaffListAdapter adapter, StaffItemBean bean){
        this.adapter=adapter;
        this.bean=bean;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onStaffSelected(bean);
    }

}
