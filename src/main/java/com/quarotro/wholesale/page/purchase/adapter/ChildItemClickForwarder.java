/*
 * Turns a child strip's cell click into a parent-level event by pairing the row position, fixed at
 * construction, with the clicked cell position.
 */
package com.quarotro.wholesale.page.purchase.adapter;

class ChildItemClickForwarder implements PurchaseSkuChildListAdapter.OnItemClickListener {
  final PurchaseSkuParentListAdapter owner;
  final int position;

  ChildItemClickForwarder(PurchaseSkuParentListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onItemClick(int item_position) {
    // The event is dropped when no parent listener is set.
    if (owner.itemClickListener != null) {
      owner.itemClickListener.onChildItemClick(position, item_position);
    }
  }
}
