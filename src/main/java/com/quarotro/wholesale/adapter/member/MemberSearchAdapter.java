/*
 * Shows member search results by name alone: the base adapter inflates the given layout for each
 * item, and convert writes the member name into its single text view.
 */
package com.quarotro.wholesale.adapter.member;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 会员搜索结果
 */
public class MemberSearchAdapter extends BaseItemAdapter<MemberSearchBean, BaseViewHolder> {
    public MemberSearchAdapter(int layoutResId, List<MemberSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberSearchBean item, int position) {
        helper.setText(R.id.tv_name, item.getMemberName());
    }
}
