/*
 * Keeps the header and bottom horizontal scroll views aligned with a row: when the row reports a
 * new horizontal position, both are scrolled to that x offset.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;

/** 列表横向滚动同步 监听器 */
class ItemScrollSyncListener implements PurchaseOrderDetialListAdapter.OnPositionListener {
    final PurchaseDetialListFragment fragment;

    ItemScrollSyncListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int position) {
        fragment.horItemScrollviewTitle.scrollTo(position, 0);
        fragment.horItemScrollviewBottom.scrollTo(position, 0);
    }
}
