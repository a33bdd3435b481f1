/*
 * Turns a tap on a sale row into a selection: the adapter's itemClickListener receives
 * onItemSelected with the position and record captured at bind time, and no listener means no
 * effect.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class SaleDataRecordClickListener implements View.OnClickListener {
  final SaleDataListAdapter adapter;

  final int position;

  final SaleProductListEntity.RecordsBean bean;

  SaleDataRecordClickListener(SaleDataListAdapter adapter, int position, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onItemSelected(this.position, this.bean);
  }
}
