/*
 * Feeds a two-level RecyclerView of SaleDataBean groups: the base GroupRecyclerAdapter asks for
 * each group's child count and for parent and child holders, while this class inflates the row
 * layouts and leaves binding to the sale-data holders.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.page.main.SaleDataChildHolder;
import com.quarotro.wholesale.page.main.SaleDataParentHolder;

import java.util.List;

class ChangeShiftsAdapter extends GroupRecyclerAdapter<SaleDataBean,SaleDataParentHolder,SaleDataChildHolder> {
  final ChangeShiftsDetialFragment fragment;

  final LayoutInflater inflater;

  ChangeShiftsAdapter(ChangeShiftsDetialFragment fragment, List<SaleDataBean> list,
      LayoutInflater inflater) {
    super(list);
    this.fragment = fragment;
    this.inflater = inflater;
  }

  @Override
  protected int getChildCount(SaleDataBean bean) {
    return bean.getChildCount();
  }

  @Override
  protected SaleDataChildHolder onCreateChildViewHolder(ViewGroup parent) {
    // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
    return new SaleDataChildHolder(inflater.inflate(R.layout.layout_submit_data_child_item, parent, false));
  }

  @Override
  protected void onBindChildViewHolder(SaleDataChildHolder holder, int groupPosition, int childPosition) {
    // Binding reads the fragment's saleDataList by position, not the list given to the
    // constructor, so both must hold the same groups in the same order or rows show another
    // group's data.
    holder.bindChildData(fragment.context, fragment.saleDataList, groupPosition, childPosition);
  }

  @Override
  protected void onBindParentViewHolder(SaleDataParentHolder holder, int groupPosition) {
    holder.bindParentData(fragment.context, fragment.saleDataList, groupPosition);
  }

  @Override
  protected SaleDataParentHolder onCreateParentViewHolder(ViewGroup parent) {
    return new SaleDataParentHolder(inflater.inflate(R.layout.layout_submit_data_item, parent, false));
  }
}
