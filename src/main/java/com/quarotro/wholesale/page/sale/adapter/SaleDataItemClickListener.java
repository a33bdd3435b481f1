/*
 * Turns a tap on a sale row into an edit request: the adapter's itemClickListener receives
 * onItemEdit with the position and record captured when the row was bound, or nothing happens
 * without a listener.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class SaleDataItemClickListener implements View.OnClickListener {
  final SaleDataListAdapter adapter;

  final SaleProductListEntity.RecordsBean bean;

  final int position;

  SaleDataItemClickListener(SaleDataListAdapter adapter, int position, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onItemEdit(this.position, this.bean);
  }
}
