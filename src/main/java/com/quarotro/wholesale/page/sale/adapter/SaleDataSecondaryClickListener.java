/*
 * Forwards a tap on a secondary view of a sale row to the adapter's itemClickListener as
 * onItemClick with only the record, since this callback takes no position.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class SaleDataSecondaryClickListener implements View.OnClickListener {
  final SaleDataListAdapter adapter;

  final SaleProductListEntity.RecordsBean bean;

  SaleDataSecondaryClickListener(SaleDataListAdapter adapter, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onItemClick(this.bean);
  }
}
