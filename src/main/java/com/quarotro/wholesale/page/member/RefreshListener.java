/*
 * On pull-to-refresh, puts the fragment back on page 1 before loading, so the member list starts
 * over from the first page.
 */
package com.quarotro.wholesale.page.member;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MemberManagementFragment fragment;
    RefreshListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onRefresh() {
            fragment.pageNo = 1;
            fragment.loadMembers();

    }
}
