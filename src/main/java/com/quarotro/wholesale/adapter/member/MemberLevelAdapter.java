/*
 * Draws the ladder of member levels relative to the member's current level. The caller sets
 * currentLevelId and amount before the list is bound. convert compares each level's id with
 * currentLevelId, treating a smaller id as a lower level. Reached levels get the ordinary
 * background and show the amount, while higher levels get the below-grade background and show only
 * the name and the required spending.
 */
package com.quarotro.wholesale.adapter.member;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberLevelBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 会员等级
 */
public class MemberLevelAdapter extends BaseItemAdapter<MemberLevelBean, BaseViewHolder> {

    /**
     * The amount shown on reached levels, formatted with formatAmountFen2Yuan; setAmount does not
     * refresh the list, so set it before binding or refresh afterwards.
     */
    private long amount;
    private long totalGrowth;
    /**
     * Id of the member's level; it defaults to 0, so until setCurrentLevelId is called, only
     * levels with an id of 0 or below count as reached.
     */
    private int currentLevelId;

    public MemberLevelAdapter(int layoutResId, List<MemberLevelBean> data) {
        super(layoutResId, data);
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelBean item, int position) {
        // Reached levels: the current one gets the marker and the name, while earlier ones get
        // only the level label.
        if (item.getId() <= currentLevelId) {
            //小于等于 当前等级 显示成普通会员样式
            if (item.getId() == currentLevelId) {
                // On the current level the select area is shown unless it is the final row; e.g.
                // with three levels and the current one at position 2, it is hidden.
                if (position == (data.size() - 1)) {
                    helper.setVisible(R.id.iv_current_level);
                    helper.setVisible(R.id.tv_member_name);
                    helper.setGone(R.id.rl_select);
                } else {
                    helper.setVisible(R.id.iv_current_level);
                    helper.setVisible(R.id.tv_member_name);
                    helper.setVisible(R.id.rl_select);
                }
                helper.setGone(R.id.tv_member_level);
            } else {
                helper.setGone(R.id.iv_current_level);
                helper.setGone(R.id.tv_member_name);
                helper.setGone(R.id.rl_select);
                helper.setVisible(R.id.tv_member_level);
                helper.setText(R.id.tv_member_level, item.getName());
            }

            String amountStr =
                StringUtil.formatAmountFen2Yuan(amount + "");
            helper.setBackgroundRes(R.id.iv_member_background, R.mipmap.ic_ordinary_members);
            helper.setVisible(R.id.tv_consumption);
            helper.setText(R.id.tv_member_name, item.getName());
            helper.setText(R.id.tv_amount, amountStr);
            helper.setText(R.id.tv_consumption, "消费" + StringUtil.formatAmountFen2Yuan(item.getGrowthValue() + ""));
        } else {
            // Not yet reached: every current-level element is hidden explicitly so that a recycled
            // row which showed them before does not keep them.
            helper.setBackgroundRes(R.id.iv_member_background, R.mipmap.ic_below_grade);
            helper.setGone(R.id.iv_current_level);
            helper.setGone(R.id.rl_select);
            helper.setGone(R.id.tv_member_name);
            helper.setVisible(R.id.tv_consumption);
            helper.setVisible(R.id.tv_member_level);
            helper.setText(R.id.tv_member_level, item.getName());
            helper.setText(R.id.tv_consumption, "消费" + StringUtil.formatAmountFen2Yuan(item.getGrowthValue() + ""));

        }
    }

    public void setTotalGrowth(long growth) {
        totalGrowth = growth;
    }

    public void setCurrentLevelId(int currentLevelId) {
        this.currentLevelId = currentLevelId;
    }
}
