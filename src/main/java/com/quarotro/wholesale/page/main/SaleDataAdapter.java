package com.quarotro.wholesale.page.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapterNew;
import com.quarotro.wholesale.bean.SaleDataBean;

import java.util.List;

 /**
  * Grouped list where each SaleDataBean is a group with its own child rows. Holders read
  * fragment.saleDataList rather than the list passed to super, so both must hold the same groups.
  */
 class SaleDataAdapter extends GroupRecyclerAdapterNew<SaleDataBean, SaleDataParentHolder, SaleDataChildHolder> {
    final ChangeShiftsFragment fragment;
    final LayoutInflater inflater;
     SaleDataAdapter(ChangeShiftsFragment fragment,List<SaleDataBean> inputGroups, LayoutInflater inflater) {
        super(inputGroups);
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    protected int getChildCount(SaleDataBean group) {
        return group.getChildCount();
    }

    @Override
    protected SaleDataChildHolder createChildHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_submit_data_child_item, parent, false);
        return new SaleDataChildHolder(view);
    }

    @Override
    protected void bindChildHolder(SaleDataChildHolder childHolder, int childPosition, int groupPosition) {
        childHolder.bindChildData(fragment.context, fragment.saleDataList, childPosition, groupPosition);
    }

    @Override
    protected void bindParentHolder(SaleDataParentHolder parentHolder, int childPosition) {
        parentHolder.bindParentData(fragment.context, fragment.saleDataList, childPosition);
    }

    @Override
    protected SaleDataParentHolder createParentHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_submit_data_item, parent, false);
        return new SaleDataParentHolder(view);
    }
}
