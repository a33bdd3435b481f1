/*
 * Binds each stock flow type item to a list row by showing its flow type name in the row's name
 * text. The layout id given to the constructor is passed to the base adapter unchanged.
 */
package com.quarotro.wholesale.adapter.stock;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FlowTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class FlowTypeAdapter extends BaseItemAdapter<FlowTypeBean, BaseViewHolder> {

    public FlowTypeAdapter(int layoutResId, List<FlowTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowTypeBean item, int pos) {
        helper.setText(R.id.tv_name, item.getStockFLowName());
    }
}
