/*
 * On pull-to-refresh, resets the page counter to 1 before calling loadCommissions, so the reload
 * starts from the first page whatever page load-more had reached.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class EmployeeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final EmployeeCommissionFragment fragment;

    EmployeeRefreshListener(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        fragment.currentPage=1;
        fragment.loadCommissions();
    }

}
