/*
 * On a load-more request, raises the fragment's page counter by one before loading, so
 * loadCommissions asks for the next page, for example page 1 becomes 2.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class EmployeeLoadMoreListener implements LoadMoreListener {

    final EmployeeCommissionFragment fragment;

    EmployeeLoadMoreListener(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.currentPage+=1;
        fragment.loadCommissions();
    }

}
