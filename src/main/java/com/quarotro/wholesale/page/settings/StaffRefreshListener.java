/*
 * A pull to refresh resets the page to 1 before reloading, so the list is fetched again from the
 * first page.
 */
package com.quarotro.wholesale.page.settings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StaffRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StaffManagementFragment fragment;

    StaffRefreshListener(StaffManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadStaffList();
    }
}
