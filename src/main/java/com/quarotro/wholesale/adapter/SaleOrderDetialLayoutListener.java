/*
 * On a detail row's first global layout, scrolls the row horizontally to the adapter's shared
 * currentPosition and marks the holder checked. Later layouts see the flag and leave the user's
 * scroll alone.
 */
package com.quarotro.wholesale.adapter;

import android.view.ViewTreeObserver;

/**
 * 销售详细单布局监听，首次布局时同步横向滚动位置
 */
class SaleOrderDetialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SaleOrderDetialListAdapter adapter;

    final SaleOrderDetialListAdapter.ItemHolder holder;

    SaleOrderDetialLayoutListener(SaleOrderDetialListAdapter adapter, SaleOrderDetialListAdapter.ItemHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onGlobalLayout() {
        if (!holder.isChecked()) {
            holder.horItemScrollview.scrollTo(adapter.currentPosition, 0);
            holder.setChecked(true);
        }
    }
}
