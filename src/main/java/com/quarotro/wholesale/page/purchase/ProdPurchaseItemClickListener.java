/*
 * Click listener for ProdPurchcseFragment's group list; onItemClick has an empty body, so clicks
 * reaching it have no effect.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.adapter.GroupAdapter.ItemClickListener;

class ProdPurchaseItemClickListener implements ItemClickListener {
  final ProdPurchcseFragment fragment;

  ProdPurchaseItemClickListener(ProdPurchcseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View parent, int position) {
  }
}
