package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.bean.ProductInfoListBean.ToPendSkuAttrsBean;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdChildHolder;

/**
 * Actions from one SKU row. groupPosition and childPosition are fixed at bind time and index
 * purchaseList and its SKU list.
 */
class ChildProductCallback implements PurchaseProdChildHolder.ChildActionListener {
  final PurchaseProdAdapter adapter;

  final int groupPosition;
  final int childPosition;

  ChildProductCallback(PurchaseProdAdapter adapter, int groupPosition, int childPosition) {
    this.adapter = adapter;
    this.groupPosition = groupPosition;
    this.childPosition = childPosition;
  }

  @Override
  public void onDelete() {
    adapter.fragment.refreshSummary();
  }

  @Override
  public void onItemClick(ToPendSkuAttrsBean skuBean) {
    // Removes only this SKU; the group stays even if it ends up empty.
    adapter.fragment.purchaseList.get(groupPosition).getToPendSkuAttrs().remove(childPosition);
    adapter.fragment.purchaseAdapter.setGroups(adapter.fragment.purchaseList);
    adapter.fragment.refreshSummary();
  }
}
