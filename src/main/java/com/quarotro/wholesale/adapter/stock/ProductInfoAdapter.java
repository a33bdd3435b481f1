/*
 * Binds each product item to a list row whose name text shows the product code and name together.
 */
package com.quarotro.wholesale.adapter.stock;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class ProductInfoAdapter extends BaseItemAdapter<ProductInfoListBean, BaseViewHolder> {

    public ProductInfoAdapter(int layoutResId, List<ProductInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoListBean item, int pos) {
        // Code and name are joined by a comma with no space, so code "P01" and name "Shirt" show
        // as "P01,Shirt".
        helper.setText(R.id.tv_name, item.getProductCode() + "," + item.getProductName());
    }
}
