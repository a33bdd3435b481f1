/*
 * Restores a parent row's horizontal scroll offset on the first global layout after registration,
 * so a newly laid-out row starts at the offset shared by all rows.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.view.ViewTreeObserver;

class ParentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PurchaseSkuParentListAdapter owner;
  final PurchaseSkuParentListAdapter.ItemHolder holder;

  ParentLayoutListener(PurchaseSkuParentListAdapter owner, PurchaseSkuParentListAdapter.ItemHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public void onGlobalLayout() {
    // The flag is never reset here, so later layouts do not undo the user's own scrolling.
    if (!holder.isScrollRestored()) {
      holder.horItemScrollview.scrollTo(owner.scrollX, 0);
      holder.setScrollRestored(true);
    }
  }
}
