/*
 * Item-click handler for the filter list. screenAdapter.checkOption always marks the tapped
 * position. A child item named "店铺" also stores its attr id as the fragment's selectedShopId and
 * asks stockPresenter for that shop's filter conditions, passing the id as a string.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class StockNavigationItemClickListener implements BaseItemAdapter.ItemClickListener {
  final StockNavigationFragment fragment;

  StockNavigationItemClickListener(StockNavigationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    this.fragment.screenAdapter.checkOption(position);
    if (this.fragment.screenItems.get(position).isChild() && this.fragment.screenItems.get(position)
        .getName().equals("店铺")) {
      this.fragment.selectedShopId = this.fragment.screenItems.get(position).getFliterItemBean().getAttrId();
      this.fragment.stockPresenter.getFilterCondition(this.fragment.context, "" + this.fragment.selectedShopId);
    }
  }
}
