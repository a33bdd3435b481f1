/*
 * Fills one cashier handover record row. Time, store and employee names go in as text, and each
 * amount field, held in fen, is formatted to yuan by StringUtil.formatAmountFen2Yuan. Every view
 * is set on every bind, so a recycled row keeps nothing from its last record.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class CashierHandoverAdapter extends BaseItemAdapter<CashierHandoverBean.Record, BaseViewHolder> {
    public CashierHandoverAdapter(int layoutResId, List<CashierHandoverBean.Record> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierHandoverBean.Record item, int position) {
        helper.setText(R.id.tv_date, item.getTime());
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        helper.setText(R.id.tv_emp_name, item.getEmpName());
        // Sales, refunds and rechanges each show two amounts: the Xj field in one view and the
        // Other field in the next, e.g. getSaleXjAmount then getSaleOtherAmount.
        helper.setText(R.id.tv_sale_amount, StringUtil.formatAmountFen2Yuan("" + item.getSaleXjAmount()));
        helper.setText(R.id.tv_sale_other_amount, StringUtil.formatAmountFen2Yuan("" + item.getSaleOtherAmount()));
        helper.setText(R.id.tv_refund_amount, StringUtil.formatAmountFen2Yuan("" + item.getRefundXjAmount()));
        helper.setText(R.id.tv_refund_other_amount, StringUtil.formatAmountFen2Yuan("" + item.getRefundOtherAmount()));
        helper.setText(R.id.tv_rechange_amount, StringUtil.formatAmountFen2Yuan("" + item.getRechangeXjAmount()));
        helper.setText(R.id.tv_rechange_other_amount, StringUtil.formatAmountFen2Yuan("" + item.getRechangeOtherAmount()));
        // The reserve before, box, submit and reserve amounts follow in the same fen to yuan form.
        helper.setText(R.id.tv_reserve_before_amount, StringUtil.formatAmountFen2Yuan("" + item.getReserveBeforeAmount()));
        helper.setText(R.id.tv_box_amount, StringUtil.formatAmountFen2Yuan("" + item.getBoxAmount()));
        helper.setText(R.id.tv_submit_amount, StringUtil.formatAmountFen2Yuan("" + item.getSubmitAmount()));
        helper.setText(R.id.tv_reserve_amount, StringUtil.formatAmountFen2Yuan("" + item.getReserveAmount()));
    }
}
