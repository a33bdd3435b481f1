/*
 * Keeps the drag bar and every list row in step with a horizontal scroll view's offset.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.adapter.member.MemberAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

//水平滑动时，同步dragProgressView的进度和各行的水平滚动位置
class ScrollSyncBodyListener implements CustomHorizontalScrollView.OnScrollChangedListener {
  final MemberManagementFragment fragment;

  ScrollSyncBodyListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollChanged(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
    // The offset becomes a fraction of the scroll range, so l 150 of 600 gives 0.25; a range of
    // zero gives Infinity or NaN in float rather than an exception.
    float percent = l * 1.0f / scrollView.getScrollRange();
    fragment.dragProgressView.setSlidePercentage(percent);
    // The bar is updated before the null check, so it moves even when no rows are held.
    List<MemberAdapter.ItemHolder> holders = fragment.memberAdapter.getHolders();
    if (holders == null) {
      return;
    }
    int holdersSize = holders.size();
    for (int i = 0; i < holdersSize; i++) {
      MemberAdapter.ItemHolder holder = holders.get(i);
      holder.horItemScrollview.scrollTo(l, 0);
    }
  }
}
