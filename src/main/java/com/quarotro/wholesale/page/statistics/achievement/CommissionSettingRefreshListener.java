/*
 * A pull-to-refresh gesture on the SwipeRefreshLayout this listener is registered with makes
 * CommissionSettingFragment request its list again.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CommissionSettingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommissionSettingFragment fragment;

    CommissionSettingRefreshListener(CommissionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.requestList();
    }
}
