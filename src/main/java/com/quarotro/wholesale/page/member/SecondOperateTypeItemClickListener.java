package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.bean.OperateTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * Handles a tap in the second operate-type list, which uses the points fields and never touches
 * the first list.
 */
class SecondOperateTypeItemClickListener implements BaseItemAdapter.ItemClickListener {

    final MemberDetailsFragment fragment;

    SecondOperateTypeItemClickListener(MemberDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.pointsOperateTypeAdapter.selectPosition(position);
        // The position indexes pointsOperateTypes, so that list must match pointsOperateTypeAdapter
        // row for row.
        OperateTypeBean operateTypeBean = fragment.pointsOperateTypes.get(position);
        fragment.tvOperateType2.setText(operateTypeBean.getName());
        fragment.detailViewModel.setSubtitle(operateTypeBean.getType());
        // Dismissed only after setSubtitle has stored the new type.
        fragment.pointsOperateTypeWindow.dismiss();
    }
}
