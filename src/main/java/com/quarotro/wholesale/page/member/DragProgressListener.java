/*
 * Turns a drag on the progress bar into a horizontal offset and scrolls every row held by the
 * member adapter to it, so the rows follow the bar.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.adapter.member.MemberAdapter;
import com.quarotro.wholesale.widget.DragProgressView;

import java.util.List;

//顶部的dragProgressView的滑动事件，按滑动比例同步各行的水平滚动位置
class DragProgressListener implements DragProgressView.OnSlideListener {
  final MemberManagementFragment fragment;

  DragProgressListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSlide(float percent) {
    // The fraction scales the title's scroll range and is truncated to whole pixels; for example,
    // a range of 600 and a percent of 0.25 give 150.
    int x = (int) (fragment.horItemScrollviewTitle.getScrollRange() * percent);
    List<MemberAdapter.ItemHolder> holders = fragment.memberAdapter.getHolders();
    if (holders == null) {
      return;
    }
    int holdersSize = holders.size();
    for (int i = 0; i < holdersSize; i++) {
      MemberAdapter.ItemHolder holder = holders.get(i);
      holder.horItemScrollview.scrollTo(x, 0);
    }
  }
}
