/*
 * Binds each supplier record to a detail row. The base adapter calls convert once per row, and
 * convert fills in a one-based serial number, the provider name, mobile, address and remark.
 */
package com.quarotro.wholesale.adapter.factory;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 厂家信息详情集合
 */
public class FactoryDetailAdapter extends BaseItemAdapter<FactoryBean, BaseViewHolder> {
    public FactoryDetailAdapter(int layoutResId, List<FactoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryBean item, int position) {
        // Serial numbers start at one, so the row at position 0 shows "1".
        helper.setText(R.id.tv_serial_number, (position + 1) + "");
        helper.setText(R.id.tv_name, item.getProviderName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_address, item.getAddress());
        helper.setText(R.id.tv_remark, item.getRemark());
    }
}
