/*
 * Forwards a tap on a product row to the adapter's listener as onProductSelected with the record
 * captured at bind time; when no listener is set the tap does nothing.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class ProductItemClickListener implements View.OnClickListener {
  final ProductListAdapter adapter;

  final SaleProductListEntity.RecordsBean bean;

  ProductItemClickListener(ProductListAdapter adapter, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.listener != null)
      this.adapter.listener.onProductSelected(this.bean);
  }
}
