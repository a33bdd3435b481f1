/*
 * Restores a parent SKU row's horizontal scroll once, after its first layout, to the adapter's
 * shared offset so a newly shown row lines up with rows already scrolled.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.ViewTreeObserver;

class SkuParentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final SkuParentListAdapter adapter;

  final SkuParentListAdapter.ItemHolder holder;

  SkuParentLayoutListener(SkuParentListAdapter adapter, SkuParentListAdapter.ItemHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onGlobalLayout() {
    // The selected flag marks that the offset was applied; later layouts skip the scroll so they
    // don't undo the user's own scrolling.
    if (!this.holder.isSelected()) {
      this.holder.horItemScrollview.scrollTo(this.adapter.selectedPosition, 0);
      this.holder.setSelected(true);
    }
  }
}
