/*
 * Toggles the check mark of one pending sale and redraws the list, so several rows can be checked
 * at once; no listener is told about the change.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.PendListBean;

class SalesPendCheckListener implements View.OnClickListener {
  final SalesPendListAdapter adapter;

  final PendListBean bean;

  final int position;

  SalesPendCheckListener(SalesPendListAdapter adapter, int position, PendListBean bean) {
    this.adapter = adapter;
    this.position = position;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    // The new value is the opposite of the bound bean's flag, written to the item at the bound
    // position.
    this.adapter.items.get(this.position).setCheck(!this.bean.isCheck());
    this.adapter.notifyDataSetChanged();
  }
}
