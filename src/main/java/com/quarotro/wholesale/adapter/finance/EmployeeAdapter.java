/*
 * Shows one employee per row, writing only the employee name from the bean into the name text
 * view; the list data is handed to the base adapter through the constructor.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class EmployeeAdapter extends BaseItemAdapter<EmployeeBean, BaseViewHolder> {
    public EmployeeAdapter(int layoutResId, List<EmployeeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeBean item, int position) {
        helper.setText(R.id.tv_name, item.getEmpName());
    }
}
