/*
 * Binds one employee commission row. A serial number, the store, and the employee name and type go
 * in as text. The basic wage, the three rate amounts and the total are each converted from fen to
 * yuan by StringUtil.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EmployeeCommissionBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class EmployeeCommissionAdapter extends BaseItemAdapter<EmployeeCommissionBean, BaseViewHolder> {
    public EmployeeCommissionAdapter(int layoutResId, List<EmployeeCommissionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeCommissionBean item, int position) {
        // The serial number is the zero-based adapter position plus one, so the first row shows 1.
        // It follows the position, not any field of the bean, and is redone on each bind.
        helper.setText(R.id.tv_serial_number, "" + (position + 1));
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        helper.setText(R.id.tv_emp_name, item.getEmpName());
        helper.setText(R.id.tv_emp_type, item.getEmpType());
        helper.setText(R.id.tv_basic_wage, StringUtil.formatAmountFen2Yuan("" + item.getBasicWage()));
        helper.setText(R.id.tv_sale_rate_amount, StringUtil.formatAmountFen2Yuan("" + item.getSaleRateAmount()));
        helper.setText(R.id.tv_recharge_rate_amount, StringUtil.formatAmountFen2Yuan("" + item.getRechargeRateAmount()));
        helper.setText(R.id.tv_whole_rate_amount, StringUtil.formatAmountFen2Yuan("" + item.getWholeRateAmount()));
        helper.setText(R.id.tv_total_amount, StringUtil.formatAmountFen2Yuan("" + item.getTotalAmount()));
    }
}
