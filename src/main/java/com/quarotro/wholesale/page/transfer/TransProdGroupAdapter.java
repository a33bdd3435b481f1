/*
 * Two-level recycler adapter for the selected transfer products. Each ProductInfoListBean is a
 * parent row and each entry of its toPendSkuAttrs is a child row. Binding passes the fragment's
 * context, priceMode, allowNegative and shared selectedProds list into the holders, with a new
 * listener that records the row's positions. Those listeners edit selectedProds, then call back
 * into the fragment to rebuild this adapter and recompute totals.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.transfer.holder.TransProdChildHolder;
import com.quarotro.wholesale.page.transfer.holder.TransProdParentHolder;

import java.util.List;

class TransProdGroupAdapter extends GroupRecyclerAdapter<ProductInfoListBean, TransProdParentHolder, TransProdChildHolder> {

    final ProdTransferFragment fragment;
    final LayoutInflater inflater;

    TransProdGroupAdapter(ProdTransferFragment fragment, List list, LayoutInflater inflater) {
        super(list);
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    protected void onBindChildViewHolder(TransProdChildHolder holder, int groupPos, int childPos) {
        // A new listener is made on every bind, so its group and child indexes match the position
        // being bound now.
        holder.bind(
                fragment.context,
                fragment.priceMode,
                getGroup(groupPos).getToPendSkuAttrs().get(childPos),
                fragment.selectedProds,
                groupPos,
                childPos,
                fragment.allowNegative,
                new ChildProductListener(this, groupPos, childPos));
    }

    @Override
    protected void onBindParentViewHolder(TransProdParentHolder holder, int position) {
        // The first SKU row is read from fragment.selectedProds by position, so that list must be
        // at least as long as the adapter's groups. A product with no SKU rows binds with null.
        ProductInfoListBean.ToPendSkuAttrsBean topendskuattrsbean = null;
        if (fragment.selectedProds.get(position).getToPendSkuAttrs().size() > 0) {
            topendskuattrsbean = fragment.selectedProds.get(position).getToPendSkuAttrs().get(0);
        }
        holder.bind(
                fragment.context,
                fragment.priceMode,
                getGroup(position),
                fragment.selectedProds,
                position,
                topendskuattrsbean,
                fragment.allowNegative,
                new ParentProductListener(this, position));
    }

    @Override
    protected int getChildCount(ProductInfoListBean productinfolistbean) {
        return productinfolistbean.getToPendSkuAttrs().size();
    }

    @Override
    protected TransProdChildHolder onCreateChildViewHolder(ViewGroup parent) {
        // Both holder types inflate the same layout, passing the parent only for layout params
        // without attaching to it.
        return new TransProdChildHolder(inflater.inflate(R.layout.layout_trans_product_item, parent, false));
    }

    @Override
    protected TransProdParentHolder onCreateParentViewHolder(ViewGroup parent) {
        return new TransProdParentHolder(inflater.inflate(R.layout.layout_trans_product_item, parent, false));
    }
}
