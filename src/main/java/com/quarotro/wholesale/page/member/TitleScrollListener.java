/*
 * Takes a row's horizontal offset reported by the member adapter and moves the title and bottom
 * scroll views to it, keeping their vertical offset at 0.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.adapter.member.MemberAdapter;

class TitleScrollListener implements MemberAdapter.OnScrollListener {
  final MemberManagementFragment fragment;

  TitleScrollListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScroll(int scrollX) {
    fragment.horItemScrollviewTitle.scrollTo(scrollX, 0);
    fragment.horItemScrollviewBottom.scrollTo(scrollX, 0);
  }
}
