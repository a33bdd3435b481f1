/*
 * Grouped RecyclerView adapter for ProdPurchcseFragment's purchase list: each ProductInfoListBean
 * is a group, and its pending SKU entries are the children. Parent and child rows inflate the same
 * item layout. Binding reads context, costPriceMode, allowNegativeStock and purchaseList from the
 * fragment. Each bind attaches a new callback carrying the positions of that row.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.ProductInfoListBean.ToPendSkuAttrsBean;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdChildHolder;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdParentHolder;

import java.util.List;

class PurchaseProdAdapter extends
    GroupRecyclerAdapter<ProductInfoListBean, PurchaseProdParentHolder, PurchaseProdChildHolder> {
  final ProdPurchcseFragment fragment;
  final LayoutInflater inflater;

  PurchaseProdAdapter(ProdPurchcseFragment fragment, List list, LayoutInflater inflater) {
    super(list);
    this.fragment = fragment;
    this.inflater = inflater;
  }

  @Override
  protected int getChildCount(ProductInfoListBean parent) {
    // A product whose SKU list is empty shows only its header row.
    return parent.getToPendSkuAttrs().size();
  }

  @Override
  protected PurchaseProdChildHolder onCreateChildViewHolder(ViewGroup parent) {
    return new PurchaseProdChildHolder(inflater.inflate(R.layout.layout_purchase_product_item, parent, false));
  }

  @Override
  protected void onBindChildViewHolder(PurchaseProdChildHolder holder, int groupPosition, int childPosition) {
    // A new callback is created on each bind, so the positions it holds match the row's current
    // binding.
    holder.bindData(fragment.context, fragment.costPriceMode,
        getGroup(groupPosition).getToPendSkuAttrs().get(childPosition), fragment.purchaseList,
        groupPosition, childPosition, fragment.allowNegativeStock,
        new ChildProductCallback(this, groupPosition, childPosition));
  }

  @Override
  protected void onBindParentViewHolder(PurchaseProdParentHolder holder, int groupPosition) {
    // Stays null when the group has no SKUs; otherwise it is the first one, e.g. the entry at
    // index 0 of three. This expects purchaseList indexes to match the adapter's groups.
    ToPendSkuAttrsBean skuBean = null;
    if (fragment.purchaseList.get(groupPosition).getToPendSkuAttrs().size() > 0) {
      skuBean = fragment.purchaseList.get(groupPosition).getToPendSkuAttrs().get(0);
    }
    holder.bindData(fragment.context, fragment.costPriceMode, getGroup(groupPosition), fragment.purchaseList, groupPosition, skuBean, fragment.allowNegativeStock,
        new ParentProductCallback(this, groupPosition));
  }

  @Override
  protected PurchaseProdParentHolder onCreateParentViewHolder(ViewGroup group) {
    return new PurchaseProdParentHolder(inflater.inflate(R.layout.layout_purchase_product_item, group, false));
  }
}
