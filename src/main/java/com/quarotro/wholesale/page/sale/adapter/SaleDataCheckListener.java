/*
 * Reports a tap on a sale row's checkbox by reading the checkbox state at the moment of the tap
 * and passing it, with the bound position, to onCheckChanged when a listener is set.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

class SaleDataCheckListener implements View.OnClickListener {
  final SaleDataListAdapter adapter;

  final int position;

  final SaleDataListAdapter.ItemHolder holder;

  SaleDataCheckListener(SaleDataListAdapter adapter, int position, SaleDataListAdapter.ItemHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (this.adapter.itemClickListener != null)
      this.adapter.itemClickListener.onCheckChanged(this.position, this.holder.checkBoxBcp.isChecked());
  }
}
