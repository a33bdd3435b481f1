/*
 * Lists employee names and colours the name at the selected position differently from the rest.
 */
package com.quarotro.wholesale.adapter.member;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 店员姓名
 */
public class EmployeeNameAdapter extends BaseItemAdapter<EmployeeBean, BaseViewHolder> {
    public EmployeeNameAdapter(int layoutResId, List<EmployeeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean item, int position) {
        helper.setText(R.id.tv_name, item.getEmpName());
        // The colour is set on every bind in both cases, so recycled rows don't keep the selected
        // colour; the resource id is resolved to a colour through the adapter's context.
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), getSelectedPosition() == position ? R.color.tv_cancel_color : R.color.title_text_color));
    }
}
