/*
 * Binds each provider item to a list row by showing its provider name in the row's name text. The
 * layout id given to the constructor is passed to the base adapter unchanged.
 */
package com.quarotro.wholesale.adapter.stock;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class FactoryAdapter extends BaseItemAdapter<FactoryBean, BaseViewHolder> {

    public FactoryAdapter(int layoutResId, List<FactoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryBean item, int pos) {
        helper.setText(R.id.tv_name, item.getProviderName());
    }
}
