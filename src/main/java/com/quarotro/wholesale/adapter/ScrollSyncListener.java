/*
 * Keeps detail rows aligned horizontally. When one row scrolls to x, every other tracked row is
 * scrolled to x, the position listener gets x, and the adapter stores x as the offset that later
 * rows start from.
 */
package com.quarotro.wholesale.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class ScrollSyncListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    final PurchaseOrderDetialListAdapter owner;
    final PurchaseOrderDetialListAdapter.ItemHolder holder;

    ScrollSyncListener(PurchaseOrderDetialListAdapter owner, PurchaseOrderDetialListAdapter.ItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView horizontalScrollView, int x, int y, int oldX, int oldY) {
        for (int i  = 0; i < owner.holders.size(); i ++) {
            PurchaseOrderDetialListAdapter.ItemHolder hd = owner.holders.get(i);
            // The row that scrolled is skipped because it is already at x.
            if (hd != holder) {
                hd.horItemScrollview.scrollTo(x, 0);
            }
        }
        if (owner.positionListener != null) {
            owner.positionListener.onPositionChanged(x);
        }
        owner.selectedIndex = x;
    }
}
