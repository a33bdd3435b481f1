/*
 * Binds one expenditure row. The type label goes in the name view. The amount is converted from
 * fen to yuan by StringUtil and goes to one of two amount views, chosen by the type.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class BusinessExpenditureAdapter extends BaseItemAdapter<BusinessOverviewBean.Expenditure, BaseViewHolder> {
    public BusinessExpenditureAdapter(int layoutResId, List<BusinessOverviewBean.Expenditure> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessOverviewBean.Expenditure item, int position) {

        // Only the type equal to 支出 uses the expenditure amount view; every other type uses the
        // plain amount view. The unused view is set gone so a recycled row never shows both.
        if (item.getExpendType().equals("支出")){
            helper.setVisible(R.id.tv_expenditure_amount);
            helper.setText(R.id.tv_expenditure_amount, StringUtil.formatAmountFen2Yuan("" + item.getAmount()));
            helper.setGone(R.id.tv_amount);
        }else{
            helper.setVisible(R.id.tv_amount);
           helper.setText(R.id.tv_amount, StringUtil.formatAmountFen2Yuan("" + item.getAmount()));
            helper.setGone(R.id.tv_expenditure_amount);
        }
        helper.setText(R.id.tv_name, item.getExpendType());


    }
}
