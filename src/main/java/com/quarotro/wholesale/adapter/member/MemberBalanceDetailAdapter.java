/*
 * Shows a member's balance history as a striped table. Each record fills a row with a one-based
 * number, time, amounts, store, remark, employee and payment type. The remark cell scrolls within
 * itself and is also registered as a clickable child, so the screen can react to taps on it
 * through the base adapter's child-click mechanism.
 */
package com.quarotro.wholesale.adapter.member;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberBalanceDetail;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 会员余额明细
 */
public class MemberBalanceDetailAdapter extends BaseItemAdapter<MemberBalanceDetail.Records,
    BaseViewHolder> {
    public MemberBalanceDetailAdapter(int layoutResId, List<MemberBalanceDetail.Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBalanceDetail.Records item, int position) {
        // Even positions are white and odd ones take the alternate colour, e.g. positions 0, 2 and
        // 4 are white while 1 and 3 are tinted; the colour is set on each bind so recycled rows
        // get the right stripe.
        helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), position % 2 == 0 ? R.color.white :
            R.color.warning_child_color));
        helper.setText(R.id.tv_serial_number, (position + 1) + "");
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        // Each amount is turned into text with + "" before it is handed to formatAmountFen2Yuan.
        helper.setText(R.id.tv_amount, StringUtil.formatAmountFen2Yuan(item.getAmount() + ""));
        helper.setText(R.id.tv_given_amount, StringUtil.formatAmountFen2Yuan(item.getGivenAmount() +
            ""));
        helper.setText(R.id.tv_consumption, StringUtil.formatAmountFen2Yuan(item.getAddupConsumeAmount() + ""));
        helper.setText(R.id.tv_total_amount, StringUtil.formatAmountFen2Yuan(item.getTotalAmount() + ""));
        helper.setText(R.id.tv_shop, item.getStoreName());
        helper.setText(R.id.tv_remark, item.getRemark());
        helper.setText(R.id.tv_emp_name, item.getRechargeEmpName());
        helper.setText(R.id.tv_pay_type, item.getRechargeType());

        // ScrollingMovementMethod lets a long remark scroll inside its TextView instead of being
        // cut off.
        helper.addOnClickListener(R.id.tv_remark);
        ((TextView) helper.getView(R.id.tv_remark)).setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
