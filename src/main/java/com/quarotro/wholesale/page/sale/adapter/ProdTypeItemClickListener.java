/*
 * Handles a tap on one product-type row as single selection: it unchecks every item in the
 * adapter's list, checks the tapped position, redraws the list, then passes the tapped type to the
 * adapter's listener if one is set.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.FliterItemBean;

class ProdTypeItemClickListener implements View.OnClickListener {
  final ProdTypeListAdapter adapter;

  final FliterItemBean bean;

  final int position;

  ProdTypeItemClickListener(ProdTypeListAdapter adapter, FliterItemBean bean, int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // A tap on the row that is already checked returns here, so the listener is not told again
    // about the current type.
    if (this.bean.isChecked())
      return;
    for (int i = 0; i < this.adapter.items.size(); i++)
      this.adapter.items.get(i).setChecked(false);
    this.adapter.items.get(this.position).setChecked(true);
    this.adapter.notifyDataSetChanged();
    if (this.adapter.listener != null)
      this.adapter.listener.onTypeSelected(this.bean);
  }
}
