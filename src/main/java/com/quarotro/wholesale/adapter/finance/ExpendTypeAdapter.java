/*
 * Lists expend types by writing each bean's attribute name into the row's name view. Unlike the
 * selectable variant it applies no highlight, so every row looks alike.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class ExpendTypeAdapter extends BaseItemAdapter<ExpendTypeBean, BaseViewHolder> {
    public ExpendTypeAdapter(int layoutResId, List<ExpendTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpendTypeBean item, int position) {
        helper.setText(R.id.tv_name, item.getAttrName());
    }
}
