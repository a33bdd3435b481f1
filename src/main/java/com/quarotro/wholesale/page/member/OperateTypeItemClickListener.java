/*
 * Applies a tap in the operate-type popup list. It highlights the tapped row and shows that row's
 * name. It stores the row's type as the detail view model's title, then closes the popup. The
 * position indexes fragment.operateTypes, so that list must match the adapter row for row.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.bean.OperateTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class OperateTypeItemClickListener implements BaseItemAdapter.ItemClickListener {

    final MemberDetailsFragment fragment;

    OperateTypeItemClickListener(MemberDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.operateTypeAdapter.selectPosition(position);
        OperateTypeBean operateTypeBean = fragment.operateTypes.get(position);
        fragment.tvOperateType.setText(operateTypeBean.getName());
        fragment.detailViewModel.setTitle(operateTypeBean.getType());
        // The popup closes only after setTitle has stored the new type.
        fragment.operateTypeWindow.dismiss();
    }
}
