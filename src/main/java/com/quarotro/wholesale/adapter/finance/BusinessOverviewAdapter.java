/*
 * Shows store inbound and outbound statistics, one card per StatisticsDAO. Type 0 gets the 店铺入
 * icon and labels, and type 1 gets the 店铺出 ones. Each card has four labelled lines filled from
 * getCount, getPrice, getHk and getSk, and the getPrice and getSk lines go through
 * formatAmountFen2Yuan. When setMode has stored a nonzero mode, every value is replaced by
 * asterisks while the icon and name stay.
 */
package com.quarotro.wholesale.adapter.finance;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class BusinessOverviewAdapter extends BaseItemAdapter<BusinessOverviewBean.StatisticsDAO, BaseViewHolder> {

    public BusinessOverviewAdapter(int layoutResId, List<BusinessOverviewBean.StatisticsDAO> list) {
        super(layoutResId, list);
    }

    /**
     * A mode of 0 shows the real figures. Only setMode changes it.
     */
    private int mode = 0;

    @Override
    protected void convert(BaseViewHolder helper, BusinessOverviewBean.StatisticsDAO item, int position) {
        // Types other than 0 and 1 match no case and leave the row's views as they are.
        switch (item.getType()) {
            case 0:
                // The masked and plain branches set the same icon and title. Only the four value
                // texts differ.
                if (mode != 0) {
                    helper.setImageResource(R.id.iv_picture, R.mipmap.ic_get_prod);
                    helper.setText(R.id.tv_name, "店铺入");
                    helper.setText(R.id.tv_get_num, "调入数  ******");
                    helper.setText(R.id.tv_get_accout, "调入额  ******");
                    helper.setText(R.id.tv_to_num, "配入数  ******");
                    helper.setText(R.id.tv_to_accout, "配入额  ******");
                } else {
                    helper.setImageResource(R.id.iv_picture, R.mipmap.ic_get_prod);
                    helper.setText(R.id.tv_name, "店铺入");
                    helper.setText(R.id.tv_get_num, "调入数  " + item.getCount());
                    helper.setText(R.id.tv_get_accout, "调入额  " + StringUtil.formatAmountFen2Yuan("" + item.getPrice()));
                    helper.setText(R.id.tv_to_num, "配入数  " + item.getHk());
                    helper.setText(R.id.tv_to_accout, "配入额  " + StringUtil.formatAmountFen2Yuan("" + item.getSk() + ""));
                }
                break;
            case 1:
                if (mode != 0) {
                    helper.setImageResource(R.id.iv_picture, R.mipmap.ic_to_prod);
                    helper.setText(R.id.tv_name, "店铺出");
                    helper.setText(R.id.tv_get_num, "调出数  ******");
                    helper.setText(R.id.tv_get_accout, "调出额  ******");
                    helper.setText(R.id.tv_to_num, "配出数  ******");
                    helper.setText(R.id.tv_to_accout, "配出额  ******");
                } else {
                    helper.setImageResource(R.id.iv_picture, R.mipmap.ic_to_prod);
                    helper.setText(R.id.tv_name, "店铺出");
                    // This mirrors case 0, with the 调出 and 配出 labels and the outbound icon.
                    helper.setText(R.id.tv_get_num, "调出数  " + item.getCount());
                    helper.setText(R.id.tv_get_accout, "调出额  " + StringUtil.formatAmountFen2Yuan("" + item.getPrice()));
                    helper.setText(R.id.tv_to_num, "配出数  " + item.getHk());
                    helper.setText(R.id.tv_to_accout, "配出额  " + StringUtil.formatAmountFen2Yuan("" + item.getSk() + ""));
                }
                break;
        }
    }

    /**
     * This only stores the new mode. Rows show the change once they are bound again, because
     * nothing here asks the list to redraw.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
