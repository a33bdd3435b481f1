/*
 * Advances the fragment's page counter and then loads, so loadStaffList reads the next page
 * number.
 */
package com.quarotro.wholesale.page.settings;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class StaffLoadMoreListener implements LoadMoreListener {
    final StaffManagementFragment fragment;

    StaffLoadMoreListener(StaffManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.loadStaffList();
    }
}
