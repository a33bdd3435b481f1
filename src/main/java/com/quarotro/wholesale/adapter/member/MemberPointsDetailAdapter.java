/*
 * Shows a member's points history as striped rows: a one-based number, time, amount, points
 * change, running points total, store and remark.
 */
package com.quarotro.wholesale.adapter.member;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberPointsDetail;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 会员积分记录
 */
public class MemberPointsDetailAdapter extends BaseItemAdapter<MemberPointsDetail.Records,
    BaseViewHolder> {
    public MemberPointsDetailAdapter(int layoutResId, List<MemberPointsDetail.Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPointsDetail.Records item, int position) {
        // The stripe follows the parity of the position, so position 0 is white, position 1 is
        // tinted, and so on; it is reapplied on each bind for recycled rows.
        helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), position % 2 == 0 ? R.color.white :
            R.color.warning_child_color));
        helper.setText(R.id.tv_serial_number, (position + 1) + "");
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_amount, StringUtil.formatAmountFen2Yuan(item.getAmount() + ""));
        // Points are shown as plain numbers, unlike the amount, which goes through
        // formatAmountFen2Yuan.
        helper.setText(R.id.tv_points, item.getPoints() + "");
        helper.setText(R.id.tv_total_points, item.getTotalPoints() + "");
        helper.setText(R.id.tv_shop, item.getStoreName());
        helper.setText(R.id.tv_remark, item.getRemark());
    }
}
