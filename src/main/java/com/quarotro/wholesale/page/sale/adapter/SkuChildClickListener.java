/*
 * Reports a tap on one SKU attribute value to its adapter's listener by child position, unless
 * that value is already checked or no listener is set.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.AttrItemBean;

class SkuChildClickListener implements View.OnClickListener {
  final SkuChildListAdapter adapter;

  final AttrItemBean bean;

  final int position;

  SkuChildClickListener(SkuChildListAdapter adapter, AttrItemBean bean, int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Skipping a checked value means tapping the current choice never fires a change.
    if (this.bean.isCheck() || this.adapter.listener == null)
      return;
    this.adapter.listener.onItemClick(this.position);
  }
}
