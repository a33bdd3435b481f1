/*
 * Grouped RecyclerView adapter for a purchase order's lines, where each ProductInfoListBean is a
 * group and each of its ToPendSkuAttrs entries is a child row. Parent rows get the product's first
 * SKU, or null when it has none, plus an image-preview callback; child rows get their own SKU and
 * a position callback. Both row kinds receive fragment.costHidden and fragment.productList.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdChildDetialHolder;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdParentDetialHolder;

import java.util.List;

class PurchaseOrderDetialAdapter extends GroupRecyclerAdapter<ProductInfoListBean, PurchaseProdParentDetialHolder, PurchaseProdChildDetialHolder> {
    final PurchaseOrderDetialFragment fragment;
    final LayoutInflater inflater;

    PurchaseOrderDetialAdapter(PurchaseOrderDetialFragment fragment, List groups, LayoutInflater inflater) {
        super(groups);
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    protected PurchaseProdParentDetialHolder onCreateParentViewHolder(ViewGroup parent) {
        // Parent and child rows inflate the same item layout; only the holder class differs.
        return new PurchaseProdParentDetialHolder(inflater.inflate(R.layout.layout_purchase_product_item_detial, parent, false));
    }

    @Override
    protected PurchaseProdChildDetialHolder onCreateChildViewHolder(ViewGroup parent) {
        return new PurchaseProdChildDetialHolder(inflater.inflate(R.layout.layout_purchase_product_item_detial, parent, false));
    }

    @Override
    protected int getChildCount(ProductInfoListBean group) {
        // A product with an empty SKU list shows its parent row only.
        return group.getToPendSkuAttrs().size();
    }

    @Override
    protected void onBindParentViewHolder(PurchaseProdParentDetialHolder holder, int position) {
        // Reads fragment.productList at the group position, so that list and the adapter's groups
        // must line up index for index.
        ProductInfoListBean.ToPendSkuAttrsBean firstSku = fragment.productList.get(position).getToPendSkuAttrs().size() > 0 ? fragment.productList.get(position).getToPendSkuAttrs().get(0) : null;
        holder.bindData(fragment.context, fragment.costHidden, getGroup(position), fragment.productList, position, firstSku, new PurchaseImagePreviewCallback(this, position));
    }

    @Override
    protected void onBindChildViewHolder(PurchaseProdChildDetialHolder holder, int groupPosition, int childPosition) {
        // A new callback per bind captures the current indexes, e.g. group 2, child 0 for the
        // first SKU of the third product.
        holder.bindData(fragment.context, fragment.costHidden, getGroup(groupPosition).getToPendSkuAttrs().get(childPosition), fragment.productList, groupPosition, childPosition, new PurchaseChildItemCallback(this, groupPosition, childPosition));
    }
}
