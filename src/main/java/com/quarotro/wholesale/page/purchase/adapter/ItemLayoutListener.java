/*
 * On the first global layout pass that finds the holder not yet restored, scrolls its horizontal
 * scroll view to the adapter's shared scrollX.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.view.ViewTreeObserver;

class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PurchaseSkuParentTitleListAdapter adapter;

    final PurchaseSkuParentTitleListAdapter.ItemHolder holder;

    ItemLayoutListener(PurchaseSkuParentTitleListAdapter adapter, PurchaseSkuParentTitleListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // The flag makes this a one-time move, so later layout passes leave the row's own scroll
        // alone.
        if (!holder.isScrollRestored()) {

            holder.horItemScrollview.scrollTo(adapter.scrollX, 0);

            holder.setScrollRestored(true);
        }
    }
}
