/*
 * Lists a member's past orders as striped rows: a one-based number, time, order number, item
 * count, payable and paid amounts, payment method, store and clerk.
 */
package com.quarotro.wholesale.adapter.member;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.HistoricalOrdersBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 历史订单
 */
public class OrderHistoryAdapter extends BaseItemAdapter<HistoricalOrdersBean, BaseViewHolder> {
    public OrderHistoryAdapter(int layoutResId, List<HistoricalOrdersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalOrdersBean item, int position) {
        // The stripe follows the parity of the position and is set on every bind, so recycled rows
        // get the right colour.
        helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), position % 2 == 0 ? R.color.white :
            R.color.warning_child_color));
        helper.setText(R.id.tv_serial_number, (position + 1) + "");
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_order_number, item.getSalesOrderNo());
        helper.setText(R.id.tv_number, item.getTotalCount() + "");
        // Both price fields go through formatAmountFen2Yuan, while the item count is shown as a
        // plain number.
        helper.setText(R.id.tv_amount, StringUtil.formatAmountFen2Yuan(item.getShouldPrice() + ""));
        helper.setText(R.id.tv_real_income, StringUtil.formatAmountFen2Yuan(item.getActualPrice() + ""));
        helper.setText(R.id.tv_settlement_method, item.getPayStr());
        helper.setText(R.id.tv_shop, item.getStoreName());
        helper.setText(R.id.tv_clerk, item.getEmpName());
    }
}
