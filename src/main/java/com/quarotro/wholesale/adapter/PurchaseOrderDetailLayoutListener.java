/*
 * Scrolls a newly laid-out detail row to the adapter's shared horizontal offset once. The scrolled
 * flag makes every later layout pass of that holder leave its position alone.
 */
package com.quarotro.wholesale.adapter;

import android.view.ViewTreeObserver;

class PurchaseOrderDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PurchaseOrderDetialListAdapter owner;
    final PurchaseOrderDetialListAdapter.ItemHolder holder;

    PurchaseOrderDetailLayoutListener(PurchaseOrderDetialListAdapter owner, PurchaseOrderDetialListAdapter.ItemHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        if (!holder.isScrolled()) {
            holder.horItemScrollview.scrollTo(owner.selectedIndex, 0);
            holder.setScrolled(true);
        }
    }
}
