/*
 * Forwards a click on a child cell's checkbox to the owning child adapter's item listener, passing
 * the cell position captured when this listener was made.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.view.View;

class ChildCheckClickListener implements View.OnClickListener {
  final PurchaseSkuChildListAdapter owner;
  final int position;

  ChildCheckClickListener(PurchaseSkuChildListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The listener is read at click time, so one set after binding still applies; with none set
    // the click does nothing beyond the CheckBox's own toggle.
    if (owner.itemClickListener != null) {
      owner.itemClickListener.onItemClick(position);
    }
  }
}
