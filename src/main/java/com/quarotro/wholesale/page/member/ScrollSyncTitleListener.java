/*
 * Does the same work as ScrollSyncBodyListener for the scroll view it is attached to: it sets the
 * drag bar from the offset and scrolls each held row to that offset.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.adapter.member.MemberAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

//水平滑动时，同步dragProgressView的进度和各行的水平滚动位置
class ScrollSyncTitleListener implements CustomHorizontalScrollView.OnScrollChangedListener {
  final MemberManagementFragment fragment;

  ScrollSyncTitleListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollChanged(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {
    // For example, l 300 with a range of 1200 gives 0.25; this is float division, so a range of 0
    // yields Infinity or NaN instead of throwing.
    float percent = l * 1.0f / scrollView.getScrollRange();
    fragment.dragProgressView.setSlidePercentage(percent);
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
