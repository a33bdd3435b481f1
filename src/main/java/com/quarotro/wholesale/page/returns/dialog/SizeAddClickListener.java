/*
 * Forwards a tap on a size row's add button, with that row's position and bean, to the size
 * adapter's listener; nothing happens when no listener is set.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.AttrItemBean;

// 增加库存
class SizeAddClickListener implements View.OnClickListener {
  final PurchaseProdStockSizeAdapter adapter;
  final int position;
  final AttrItemBean bean;

  SizeAddClickListener(PurchaseProdStockSizeAdapter adapter, int position,
                       AttrItemBean bean) {
    this.adapter = adapter;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onAddClick(position, bean);
    }
  }
}
