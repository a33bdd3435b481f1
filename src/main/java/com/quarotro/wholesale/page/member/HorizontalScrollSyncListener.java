/*
 * Keeps every row of the member list at one horizontal offset while the list scrolls vertically.
 */
package com.quarotro.wholesale.page.member;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.adapter.member.MemberAdapter;

import java.util.List;

//列表滚动时，同步各行的水平滚动位置
class HorizontalScrollSyncListener extends RecyclerView.OnScrollListener {
  final MemberManagementFragment fragment;

  HorizontalScrollSyncListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // On each scroll callback the adapter's stored scrollX is applied again to every held row with
    // a vertical offset of 0, whatever dx and dy are; a null holder list leaves nothing to adjust.
    List<MemberAdapter.ItemHolder> holders = fragment.memberAdapter.getHolders();
    if (holders == null) {
      return;
    }
    int holdersSize = holders.size();
    for (int i = 0; i < holdersSize; i++) {
      MemberAdapter.ItemHolder holder = holders.get(i);
      holder.horItemScrollview.scrollTo(fragment.memberAdapter.getScrollX(), 0);
    }
  }
}
