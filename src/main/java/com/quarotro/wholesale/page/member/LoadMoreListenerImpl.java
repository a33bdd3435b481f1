/*
 * Loads the next page of members when the list reaches its end, raising the fragment's page number
 * before the fetch reads it.
 */
package com.quarotro.wholesale.page.member;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class LoadMoreListenerImpl implements LoadMoreListener {
    final MemberManagementFragment fragment;
    LoadMoreListenerImpl(MemberManagementFragment fragmentTmp){
        fragment=fragmentTmp;
    }
    @Override
    public void onLoadMore() {
            fragment.pageNo++;
            fragment.loadMembers();

    }
}
