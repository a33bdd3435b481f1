package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.bean.OperateTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * Handles a tap in the second operate-type list, which uses the "2" fields and never touches the
 * first list.
 */
class SecondOperateTypeItemClickListener implements BaseItemAdapter.ItemClickListener {

    final MemberDetailsFragment fragment;

    SecondOperateTypeItemClickListener(MemberDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.operateTypeAdapter2.selectPosition(position);
        // The position indexes operateTypes2, so that list must match operateTypeAdapter2 row for
        // row.
        OperateTypeBean operateTypeBean = fragment.operateTypes2.get(position);
        fragment.tvOperateType2.setText(operateTypeBean.getName());
        fragment.detailViewModel.setSubtitle(operateTypeBean.getType());
        // Dismissed only after setOperateType2 has stored the new type.
        fragment.operateTypeWindow2.dismiss();
    }
}
