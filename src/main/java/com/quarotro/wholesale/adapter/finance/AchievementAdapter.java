/*
 * Binds each achievement record to one table row: a serial number, store and employee names, a
 * count, two amounts, and two values set on the row exactly as the bean returns them.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AchievementBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class AchievementAdapter extends BaseItemAdapter<AchievementBean, BaseViewHolder> {

    public AchievementAdapter(int layoutResId, List<AchievementBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementBean item, int position) {
        // The serial number is the list position plus one, so the first row shows "1". It follows
        // list order, not any field of the record.
        helper.setText(R.id.tv_serial_number, "" + (position + 1));
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        helper.setText(R.id.tv_emp_name, item.getEmpName());
        helper.setText(R.id.tv_count, "" + item.getCount());
        // Price and prepare-work amount are turned into strings and passed through
        // StringUtil.formatAmountFen2Yuan. Proportion and achievement rate are set unformatted.
        helper.setText(R.id.tv_price, StringUtil.formatAmountFen2Yuan("" + item.getPrice()));
        helper.setText(R.id.tv_proportion, item.getProportion());
        helper.setText(R.id.tv_prepare_work_amount, StringUtil.formatAmountFen2Yuan("" + item.getPrepareWorkAmount()));
        helper.setText(R.id.tv_achievement_rate, item.getAchievementRate());
    }
}
