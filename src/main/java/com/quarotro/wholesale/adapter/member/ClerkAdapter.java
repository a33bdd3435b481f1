/*
 * Lists employees as selectable chips and gives the row at the base adapter's selected position a
 * highlighted background.
 */
package com.quarotro.wholesale.adapter.member;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 店员
 */
public class ClerkAdapter extends BaseItemAdapter<EmployeeBean, BaseViewHolder> {
    public ClerkAdapter(int layoutResId, List<EmployeeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean item, int position) {
        helper.setText(R.id.tv_clerk, item.getEmpName());
        // Both backgrounds are set on every bind, so a recycled row that was highlighted loses the
        // highlight once it no longer matches the selected position.
        helper.setBackgroundRes(R.id.tv_clerk, getSelectedPosition() == position ? R.mipmap.ic_select_background : R.mipmap.ic_unchecked_background);
    }
}
