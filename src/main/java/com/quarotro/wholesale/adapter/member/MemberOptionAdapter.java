/*
 * Lists member options by name, colours the selected one, and draws a divider under every row
 * except the last.
 */
package com.quarotro.wholesale.adapter.member;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberOptionBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 会员选项
 */
public class MemberOptionAdapter extends BaseItemAdapter<MemberOptionBean, BaseViewHolder> {
    public MemberOptionAdapter(int layoutResId, List<MemberOptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberOptionBean item, int position) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), getSelectedPosition() == position ? R.color.tv_cancel_color : R.color.title_text_color));
        // On the final row the divider is made INVISIBLE, not GONE, so the row keeps the same
        // height as the others; e.g. with four options only position 3 lacks it.
        if (position == (data.size() - 1)) {
            helper.setInvisible(R.id.iv_line);
        } else {
            helper.setVisible(R.id.iv_line);
        }
    }
}
