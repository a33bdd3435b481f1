/*
 * Binds an order's products to a two-level recycler list: each ProductInfoListBean is a parent row
 * and each of its SKU entries is a child row. Parent and child holders are inflated from the same
 * layout. Both bind with the fragment's context, its isOnlyReturn flag and productList, and a
 * listener that records the row's group and child positions.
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

class OrderDetialProductAdapter extends GroupRecyclerAdapter<ProductInfoListBean, SaleProdParentDetialHolder, SaleProdChildDetialHolder> {

    final LayoutInflater inflater;
    final OrderDetialDataFragment fragment;

    OrderDetialProductAdapter(OrderDetialDataFragment fragment, List<ProductInfoListBean> list, LayoutInflater inflater) {
        super(list);
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    protected void onBindParentViewHolder(SaleProdParentDetialHolder rpVH, int position) {
        // The parent row gets the group's first SKU as its shown item, read from
        // fragment.productList at the same position. A product with an empty SKU list passes null
        // instead.
        ProductInfoListBean.ToPendSkuAttrsBean showItem = null;
        if (fragment.productList.get(position).getSkuList().size() > 0) {
            showItem = fragment.productList.get(position).getSkuList().get(0);
        }
        rpVH.bindData(fragment.context
                , fragment.isOnlyReturn
                , getGroup(position)
                , fragment.productList
                , position
                , showItem
                , new OrderProductImagePreviewListener(this, position),
                false);
    }

    @Override
    protected int getChildCount(ProductInfoListBean group) {
        // The child count is the SKU list size. A product with three SKUs shows three child rows,
        // and one with none shows only its parent row.
        return group.getSkuList().size();
    }

    @Override
    protected SaleProdParentDetialHolder onCreateParentViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row view itself.
        return new SaleProdParentDetialHolder(this.inflater.inflate(R.layout.layout_sale_product_detiel_data_item, parent, false));
    }

    @Override
    protected SaleProdChildDetialHolder onCreateChildViewHolder(ViewGroup parent) {
        return new SaleProdChildDetialHolder(this.inflater.inflate(R.layout.layout_sale_product_detiel_data_item, parent, false));
    }

    @Override
    protected void onBindChildViewHolder(SaleProdChildDetialHolder cpVH, int groupPosition, int childPosition) {
        // For group 1, child 2, this binds getGroup(1).getSkuList().get(2). It passes both indices
        // to the holder and to OrderChildClickListener, so a click can find that exact SKU again.
        cpVH.bindChild(this.fragment.context, this.fragment.isOnlyReturn, getGroup(groupPosition).getSkuList().get(childPosition), this.fragment.productList, groupPosition, childPosition, new OrderChildClickListener(this, groupPosition, childPosition), false);
    }

}
