/*
 * Binds one commission setting row as plain text: commission type, update time, employee type,
 * calculation rules and the remake field. Each is read from the bean and written to its own text
 * view on every bind, with no formatting or conversion.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class CommissionSettingAdapter extends BaseItemAdapter<CommissionSettingBean, BaseViewHolder> {
    public CommissionSettingAdapter(int layoutResId, List<CommissionSettingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionSettingBean item, int position) {
        helper.setText(R.id.tv_commission_type, item.getCommissionTypeStr());
        helper.setText(R.id.tv_update_time, item.getUpdateTime());
        helper.setText(R.id.tv_emp_type, item.getEmpTypeStr());
        helper.setText(R.id.tv_calculation_rules, item.getCalculationRules());
        helper.setText(R.id.tv_remake, item.getRemake());
    }
}
