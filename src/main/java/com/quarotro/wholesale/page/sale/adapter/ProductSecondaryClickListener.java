/*
 * Forwards a tap on a second view of a product row to the adapter's listener as
 * onProductPicClicked, so the picture tap and the row tap reach the listener through different
 * callbacks.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class ProductSecondaryClickListener implements View.OnClickListener {
  final ProductListAdapter adapter;

  final SaleProductListEntity.RecordsBean bean;

  ProductSecondaryClickListener(ProductListAdapter adapter, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.listener != null)
      this.adapter.listener.onProductPicClicked(this.bean);
  }
}
