/*
 * Handles the delete button revealed by swiping a sale row: it first closes the swipe layout, then
 * asks the adapter's listener to delete the bound position and record.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class SaleDataSwipeClickListener implements View.OnClickListener {
  final SaleDataListAdapter adapter;

  final SaleDataListAdapter.ItemHolder holder;

  final int position;

  final SaleProductListEntity.RecordsBean bean;

  SaleDataSwipeClickListener(SaleDataListAdapter adapter, SaleDataListAdapter.ItemHolder holder, int position, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    // The swipe is closed before the callback, so the row slides shut even when no listener is set
    // or the listener removes the row.
    this.holder.linProductItemSw.smoothClose();
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onItemDelete(this.position, this.bean);
  }
}
