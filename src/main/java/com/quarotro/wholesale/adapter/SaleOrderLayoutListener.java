/*
 * Scrolls a sales order row to the adapter's selectedPosition on its first global layout and then
 * marks it checked, so later layouts do not reset its horizontal scroll.
 */
package com.quarotro.wholesale.adapter;

import android.view.ViewTreeObserver;

/**
 * 销售单布局监听
 */
class SaleOrderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SaleOrderListAdapter adapter;
    final SaleOrderListAdapter.ItemHolder holder;

    SaleOrderLayoutListener(SaleOrderListAdapter adapter, SaleOrderListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;

    }

    @Override
    public void onGlobalLayout() {
        if (!holder.isChecked()) {
            holder.horItemScrollview.scrollTo(adapter.selectedPosition, 0);
            holder.setChecked(true);
        }
    }
}
