/*
 * Feeds a grouped RecyclerView in which each group is a ProductInfoListBean and its children are
 * that product's pending SKU attributes. Parent and child holders inflate the same item layout and
 * always receive the fixed status "0". Each bind hands the holder the fragment's pendingProds
 * list, the positions and a new listener that carries them. Group data comes from the adapter's
 * own list, but the parent's first attribute is read from pendingProds, so both lists must share
 * indexes.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.inventory.holder.StockPdChildHolder;
import com.quarotro.wholesale.page.inventory.holder.StockPdParentHolder;

import java.util.List;

class NewInventoryProductAdapter extends GroupRecyclerAdapter<ProductInfoListBean, StockPdParentHolder, StockPdChildHolder> {
    final NewInventoryFragment fragment;
    final LayoutInflater inflater;

    NewInventoryProductAdapter(final NewInventoryFragment fragment, List<ProductInfoListBean> beans, LayoutInflater inflater) {
        super(beans);
        this.fragment = fragment;
        this.inflater = inflater;
    }


    @Override
    protected int getChildCount(ProductInfoListBean group) {
        // Requires a non-null attribute list; a product with no pending attributes shows no child
        // rows.
        return group.getToPendSkuAttrs().size();
    }

    @Override
    protected StockPdChildHolder onCreateChildViewHolder(ViewGroup parent) {
        return new StockPdChildHolder(inflater.inflate(R.layout.item_stock_pdadd, parent, false), "0");
    }

    @Override
    protected void onBindChildViewHolder(StockPdChildHolder childHolder, final int groupPosition, final int childPosition) {
        childHolder.bindSku(fragment.context, getGroup(groupPosition).getToPendSkuAttrs().get(childPosition), fragment.pendingProds, groupPosition, childPosition, new NewInventoryChildHolderListener(this, groupPosition, childPosition));
    }

    @Override
    protected void onBindParentViewHolder(StockPdParentHolder parentHolder, final int groupPosition) {
        // An empty attribute list gives null instead of an index error, so bindProduct must accept
        // a null first attribute.
        ProductInfoListBean.ToPendSkuAttrsBean bean = fragment.pendingProds.get(groupPosition).getToPendSkuAttrs().size() > 0 ? fragment.pendingProds.get(groupPosition).getToPendSkuAttrs().get(0) : null;

        parentHolder.bindProduct(fragment.context, getGroup(groupPosition), fragment.pendingProds, groupPosition, bean, new NewInventoryParentHolderListener(this, groupPosition));
    }

    @Override
    protected StockPdParentHolder onCreateParentViewHolder(ViewGroup parent) {
        return new StockPdParentHolder(inflater.inflate(R.layout.item_stock_pdadd, parent, false), "0");
    }

}
