/*
 * Shows one read-only expend detail row: a serial number from the position plus one, the expend
 * attribute name, the amount converted from fen to yuan by StringUtil, and the remark.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendDetialBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class ExpendDetailAdapter extends BaseItemAdapter<ExpendDetialBean.BusExpendDetailEntitylistBean, BaseViewHolder> {
    public ExpendDetailAdapter(int layoutResId, List<ExpendDetialBean.BusExpendDetailEntitylistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpendDetialBean.BusExpendDetailEntitylistBean item, int position) {
        helper.setText(R.id.tv_serial_number, "" + (position + 1));
        helper.setText(R.id.tv_expend, item.getExpendAttrName());
        // The amount is turned into text by concatenation before it is passed to the formatter.
        helper.setText(R.id.tv_amount, StringUtil.formatAmountFen2Yuan("" + item.getAmount()));
        helper.setText(R.id.tv_remark, item.getRemark());
    }
}
