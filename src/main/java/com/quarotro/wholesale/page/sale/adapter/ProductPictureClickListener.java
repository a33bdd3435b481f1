/*
 * Forwards a tap on a product in the picture-style list to the adapter's itemClickListener with
 * the record captured at bind time, and ignores the tap when no listener is set.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.SaleProductListEntity;

class ProductPictureClickListener implements View.OnClickListener {
  final ProductListPictureAdapter adapter;

  final SaleProductListEntity.RecordsBean bean;

  ProductPictureClickListener(ProductListPictureAdapter adapter, SaleProductListEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onItemClick(this.bean);
  }
}
