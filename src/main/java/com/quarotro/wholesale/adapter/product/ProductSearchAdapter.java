/*
 * Binds each ProductSearchBean of the product code search list to its row; convert only writes the
 * product code into tv_name, so the row layout must contain a tv_name text view.
 */
package com.quarotro.wholesale.adapter.product;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductSearchBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 货号搜索弹窗的列表，每行只显示货号（tv_name）。
 */
public class ProductSearchAdapter extends BaseItemAdapter<ProductSearchBean, BaseViewHolder> {

    public ProductSearchAdapter(int layoutResId, List<ProductSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSearchBean item, int position) {
        helper.setText(R.id.tv_name, item.getProductCode());
    }
}
