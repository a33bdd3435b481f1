/*
 * Bridges a child SKU list to its parent row: a child tap at cPosition is reported as
 * onItemChanged with this parent row's position first, then the child position.
 */
package com.quarotro.wholesale.page.sale.adapter;

class SkuParentItemClickListener implements SkuChildListAdapter.OnSkuChildClickListener {
  final SkuParentListAdapter adapter;

  final int position;

  SkuParentItemClickListener(SkuParentListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onItemClick(int cPosition) {
    if (this.adapter.scrollListener != null)
      this.adapter.scrollListener.onItemChanged(this.position, cPosition);
  }
}
