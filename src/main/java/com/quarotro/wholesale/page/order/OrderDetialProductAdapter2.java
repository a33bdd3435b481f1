/*
 * Feeds OrderDetialFragment's product list into a grouped RecyclerView: each ProductInfoListBean
 * is one parent row followed by one child row per entry of its sku list. Binding pulls context,
 * the onlyReturn flag and prodData straight from the fragment, so those must be set before rows
 * are bound. Each bind creates a fresh callback object holding the row's indices, which the
 * holders use to call back into this adapter and, through it, the fragment.
 */
package com.quarotro.wholesale.page.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.sale.holder.SaleProdChildDetialHolder;
import com.quarotro.wholesale.page.sale.holder.SaleProdParentDetialHolder;

import java.util.List;

class OrderDetialProductAdapter2 extends GroupRecyclerAdapter<ProductInfoListBean, SaleProdParentDetialHolder, SaleProdChildDetialHolder> {
    final OrderDetialFragment fragment;
    final LayoutInflater inflater;


    OrderDetialProductAdapter2(OrderDetialFragment fragment, List list, LayoutInflater layoutInflater) {
        super(list);
        this.fragment = fragment;
        this.inflater = layoutInflater;
    }

    @Override
    protected int getChildCount(ProductInfoListBean productInfoListBean) {
        // The child count is the size of the sku list; a group with an empty sku list gets no
        // child rows.
        return productInfoListBean.getSkuList().size();
    }

    @Override
    protected SaleProdChildDetialHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        // Child and parent rows inflate the same item layout; attachToRoot false leaves adding the
        // view to the RecyclerView.
        return new SaleProdChildDetialHolder(inflater.inflate(R.layout.layout_sale_product_detiel_item, viewGroup, false));
    }

    @Override
    protected void onBindChildViewHolder(SaleProdChildDetialHolder saleProdChildDetialHolder, int groupIndex, int childIndex) {
        // The sku at childIndex of the group is bound together with the whole prodData list and
        // both indices; the trailing false is passed through to the holder.
        saleProdChildDetialHolder.bindChild(fragment.context, fragment.onlyReturn, getGroup(groupIndex).getSkuList().get(childIndex), fragment.prodData, groupIndex, childIndex, new OrderChildSkuCallback(this, groupIndex, childIndex), false);
    }

    @Override
    protected void onBindParentViewHolder(SaleProdParentDetialHolder saleProdParentDetialHolder, int groupIndex) {
        // first sku of the group, or null if it has none
        ProductInfoListBean.ToPendSkuAttrsBean bean = fragment.prodData.get(groupIndex).getSkuList().size() > 0 ? fragment.prodData.get(groupIndex).getSkuList().get(0) : null;
        // The group itself comes from getGroup while the first-sku lookup above reads
        // fragment.prodData, so the two lists are expected to line up by index.
        saleProdParentDetialHolder.bindData(fragment.context, fragment.onlyReturn, getGroup(groupIndex), fragment.prodData, groupIndex, bean, new OrderParentSkuPictureCallback(this, groupIndex), false);
    }

    @Override
    protected SaleProdParentDetialHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        return new SaleProdParentDetialHolder(inflater.inflate(R.layout.layout_sale_product_detiel_item, viewGroup, false));
    }
}
