/*
 * Subtracts one from a color row's stock, starting from the text in its stock field. The new value
 * is written into the row's bean and reported through onStockDeduced.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.bean.StockAttrBean;

class StockDeduceClickListener implements View.OnClickListener {
  final PurchaseSkuParentListAdapter owner;
  final PurchaseSkuParentListAdapter.ItemHolder holder;
  final int position;

  StockDeduceClickListener(PurchaseSkuParentListAdapter owner, PurchaseSkuParentListAdapter.ItemHolder holder, int position) {
    this.owner = owner;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    String stockNum = holder.tvStockNum.getText().toString();
    // With empty text the click does nothing. Non-numeric text makes parseInt throw
    // NumberFormatException out of onClick.
    if (TextUtils.isEmpty(stockNum)) {
      return;
    }
    // For example, "3" becomes 2; the field's own text is not changed here.
    int stockNumInt = Integer.parseInt(stockNum) - 1;
    StockAttrBean stockAttrBean = owner.beans.get(position);
    stockAttrBean.setStock(stockNumInt);

    if (owner.itemClickListener != null) {
      owner.itemClickListener.onStockDeduced(position, stockNumInt);
    }
  }
}
