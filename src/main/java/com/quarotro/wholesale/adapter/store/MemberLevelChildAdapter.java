/*
 * Binds member-level settings with alternating white and tinted backgrounds. Each item's value is
 * a comma-separated triple: the second part shows as the discount and the third as the target, and
 * a first part of "0" locks the row against swipe delete.
 */
package com.quarotro.wholesale.adapter.store;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberLevelSettingBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

/**
 * 编辑会员等级
 */
public class MemberLevelChildAdapter extends BaseItemAdapter<MemberLevelSettingBean.ChildSetting, BaseViewHolder> {

    public MemberLevelChildAdapter(int layoutResId, List<MemberLevelSettingBean.ChildSetting> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberLevelSettingBean.ChildSetting item, int position) {
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.view1, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setBackgroundColor(R.id.view1, ContextCompat.getColor(getContext(), R.color.warning_child_color));
        }
        String[] str = item.getValue().split(",");
        // The three texts are set only when the value splits into exactly three parts.
        if (str.length == 3) {
            // This is integer division: "150000" gives 1500, and "199" gives 1.
            long target = Long.parseLong(str[2]) / 100;
            helper.setText(R.id.tv_member_level, item.getName());
            helper.setText(R.id.tv_discount, str[1]);
            helper.setText(R.id.tv_progress, target + "");
        }
        helper.addOnClickListener(R.id.bt_delete, R.id.member_item);
        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenuLayout);
        // 首项为0的等级不可侧滑删除
        if (str.length > 0 && str[0].equals("0")) {
            swipeMenu.setSwipeEnable(false);
        } else {
            swipeMenu.setSwipeEnable(true);
        }
    }
}
