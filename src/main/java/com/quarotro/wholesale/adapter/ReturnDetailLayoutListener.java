/*
 * Once per holder, after layout, scrolls the row's horizontal strip to the adapter's shared
 * position so a newly shown row lines up with the others; the holder's scrolled flag stops later
 * layout passes from scrolling it again.
 */
package com.quarotro.wholesale.adapter;

import android.view.ViewTreeObserver;

class ReturnDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final SaleOrderReturnDetialListAdapter adapter;
    final SaleOrderReturnDetialListAdapter.ItemHolder holder;
    ReturnDetailLayoutListener(SaleOrderReturnDetialListAdapter adapter, SaleOrderReturnDetialListAdapter.ItemHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onGlobalLayout() {
        if (!holder.isScrolled()) {
            holder.horItemScrollview.scrollTo(adapter.position, 0);
            holder.setScrolled(true);
        }
    }
}
