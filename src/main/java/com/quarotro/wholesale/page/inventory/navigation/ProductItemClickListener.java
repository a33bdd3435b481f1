/*
 * Forwards a click on one stock row to the adapter's listener, passing that row's record. The
 * listener is read at click time, and nothing happens while it is null.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.StockYkTableEntity;

class ProductItemClickListener implements View.OnClickListener {
    final StockYkTableListAdapter adapter;
    final StockYkTableEntity.RecordsBean bean;
    ProductItemClickListener(StockYkTableListAdapter adapter, StockYkTableEntity.RecordsBean bean) { this.adapter = adapter; this.bean = bean; }
    @Override public void onClick(View v) { if (adapter.listener != null) adapter.listener.onItemClick(bean); }
}
