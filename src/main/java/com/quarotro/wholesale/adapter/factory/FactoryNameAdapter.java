/*
 * Shows a list of suppliers by name only: the base adapter inflates the given row layout for each
 * item, and convert writes the provider name into its single text view.
 */
package com.quarotro.wholesale.adapter.factory;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 厂家名称
 */
public class FactoryNameAdapter extends BaseItemAdapter<FactoryBean, BaseViewHolder> {
    public FactoryNameAdapter(int layoutResId, List<FactoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryBean item, int position) {
        helper.setText(R.id.tv_name, item.getProviderName());
    }
}
