/*
 * After a row lays out, scrolls its horizontal strip to the adapter's shared selectedPosition
 * offset; the holder's scrolled flag keeps this from repeating on later layout passes, so a user
 * scroll is not undone.
 */
package com.quarotro.wholesale.adapter;

import android.view.ViewTreeObserver;

class BarCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BarCodeListAdapter adapter;
    final BarCodeListAdapter.ItemHolder holder;

    BarCodeLayoutListener(BarCodeListAdapter adapter,BarCodeListAdapter.ItemHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onGlobalLayout() {
        // scroll the row to the shared offset once after layout
        if (!holder.isScrolled()) {
            holder.horItemScrollview.scrollTo(adapter.selectedPosition, 0);
            holder.setScrolled(true);
        }
    }

}
