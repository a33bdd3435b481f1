/*
 * Fills one sales-statistics row per record. Each row has a row number, employee and store names,
 * and three count and amount pairs for actual, sale and return figures. Each amount goes through
 * formatAmountFen2Yuan, and each count is shown as plain text.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SalesStatisticsEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 销售统计
 */
public class SalesStatisticsAdapter extends BaseItemAdapter<SalesStatisticsEntity.Record, BaseViewHolder> {

    public SalesStatisticsAdapter(int layoutResId, List<SalesStatisticsEntity.Record> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesStatisticsEntity.Record item, int position) {
        // The row number is the adapter position plus one, not a field of the record.
        helper.setText(R.id.tv_number, "" + (position+1));
        helper.setText(R.id.tv_emp_name, item.getEmpName());
        helper.setText(R.id.tv_actual_price, StringUtil.formatAmountFen2Yuan("" + item.getActualPrice()));
        helper.setText(R.id.tv_actual_count, "" + item.getActualCount());
        helper.setText(R.id.tv_sale_price, StringUtil.formatAmountFen2Yuan("" + item.getSalePrice()));
        helper.setText(R.id.tv_sale_count, "" + item.getSaleCount());
        helper.setText(R.id.tv_return_price, StringUtil.formatAmountFen2Yuan("" + item.getReturnPrice()));
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        helper.setText(R.id.tv_return_count, "" + item.getReturnCount());
    }
}
