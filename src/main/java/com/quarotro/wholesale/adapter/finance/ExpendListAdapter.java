/*
 * Binds one expend record row. The numeric expend type becomes a fixed label, and a marker icon
 * shows only for trade status 1. The order number, times, store, total, remark and employee name
 * are written as text.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ExpendListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class ExpendListAdapter extends BaseItemAdapter<ExpendListBean.RecordsBean, BaseViewHolder> {
    public ExpendListAdapter(int layoutResId, List<ExpendListBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ExpendListBean.RecordsBean item, int position) {
        String expendStringType = "";
        // Codes 1 to 5 each map to one fixed label; any other code keeps the empty default, so the
        // type view shows nothing.
        switch (item.getExpendType()) {
            case 1:
                expendStringType = "现金";
                break;
            case 2:
                expendStringType = "刷卡";
                break;
            case 3:
                expendStringType = "汇款";
                break;
            case 4:
                expendStringType = "微信";
                break;
            case 5:
                expendStringType = "支付宝";
                break;
        }
        // Both branches are needed: a recycled row that showed the icon for a status 1 record must
        // hide it for any other status.
        if (item.getTradeStatus() == 1) {
            helper.setVisible(R.id.iv_distory);
        } else {
            helper.setGone(R.id.iv_distory);
        }
        helper.setText(R.id.tv_serial_number, "" + (position + 1));
        helper.setText(R.id.tv_expend_order_no, item.getExpendOrderNo() + "");
        helper.setText(R.id.tv_expend_time, item.getExpendTime());
        helper.setText(R.id.tv_store_name, item.getStoreName());

        helper.setText(R.id.tv_expend_type, expendStringType);
        helper.setText(R.id.tv_total_amount, StringUtil.formatAmountFen2Yuan("" + item.getTotalAmount()));
        helper.setText(R.id.tv_remark, item.getRemark());

        helper.setText(R.id.tv_update_time, item.getUpdateTime());
        helper.setText(R.id.tv_emp_name, item.getEmpName());
    }
}
