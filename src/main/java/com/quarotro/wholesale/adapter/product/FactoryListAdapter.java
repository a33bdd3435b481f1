/*
 * Binds each SupplierBean in the supplier search list to its row by writing the provider name into
 * tv_name; the layout id and data list go to the base adapter as given.
 */
package com.quarotro.wholesale.adapter.product;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SupplierBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 供应商搜索弹窗的列表，每行只显示供应商名称（tv_name）。
 */
public class FactoryListAdapter extends BaseItemAdapter<SupplierBean, BaseViewHolder> {

    public FactoryListAdapter(int layoutResId, List<SupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierBean item, int position) {
        helper.setText(R.id.tv_name, item.getProviderName());
    }
}
