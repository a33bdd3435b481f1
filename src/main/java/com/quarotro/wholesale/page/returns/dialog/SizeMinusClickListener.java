/*
 * Forwards a tap on a size row's minus button, with that row's position and bean, to the size
 * adapter's listener; nothing happens when no listener is set.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.AttrItemBean;

// 减库存
class SizeMinusClickListener implements View.OnClickListener {
  final PurchaseProdStockSizeAdapter adapter;
  final int position;
  final AttrItemBean bean;

  SizeMinusClickListener(PurchaseProdStockSizeAdapter adapter, int position,
                         AttrItemBean bean) {
    this.adapter = adapter;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onReduceClick(position, bean);
    }
  }
}
