/*
 * Two-level RecyclerView adapter for the shift sales data. Each SaleDataBean is a group that
 * reports its own child count. Holders are inflated from the parent and child item layouts, and
 * binding is delegated to the holders with the fragment's context and saleDataList.
 */
package com.quarotro.wholesale.page.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.SaleDataBean;

import java.util.List;

 class SaleDataAdapter extends GroupRecyclerAdapter<SaleDataBean, SaleDataParentHolder, SaleDataChildHolder> {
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
    protected SaleDataChildHolder onCreateChildViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.layout_submit_data_child_item, parent, false);
        return new SaleDataChildHolder(view);
    }

    @Override
    protected void onBindChildViewHolder(SaleDataChildHolder childHolder, int groupPosition, int childPosition) {
        // Binds from fragment.saleDataList, not from the groups passed to the constructor, so
        // positions line up only while both hold the same groups in the same order.
        childHolder.bindChildData(fragment.context, fragment.saleDataList, groupPosition, childPosition);
    }

    @Override
    protected void onBindParentViewHolder(SaleDataParentHolder parentHolder, int groupPosition) {
        // Group rows follow the same rule: the index is resolved against fragment.saleDataList.
        parentHolder.bindParentData(fragment.context, fragment.saleDataList, groupPosition);
    }

    @Override
    protected SaleDataParentHolder onCreateParentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_submit_data_item, parent, false);
        return new SaleDataParentHolder(view);
    }
}
