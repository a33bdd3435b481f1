/*
 * Keeps every member row at the same horizontal offset. When one row scrolls, it moves all other
 * registered holders to that x, tells the adapter's scroll listener, and stores x in the adapter's
 * scrollX.
 */
package com.quarotro.wholesale.adapter.member;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class ScrollSyncListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    final MemberAdapter adapter;
    final MemberAdapter.ItemHolder holder;

    ScrollSyncListener(MemberAdapter adapter, MemberAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView v, int x, int y, int oldx, int oldy) {
        for (int i = 0; i < adapter.holders.size(); i++) {
            MemberAdapter.ItemHolder other = adapter.holders.get(i);
            // The row that scrolled is skipped because it is already at x.
            if (other != holder) {
                other.horItemScrollview.scrollTo(x, 0);
            }
        }
        if (adapter.scrollListener != null) {
            adapter.scrollListener.onScroll(x);
        }
        // scrollX is updated last; rows laid out later read it through ScrollRestoreListener.
        adapter.scrollX = x;
    }
}
