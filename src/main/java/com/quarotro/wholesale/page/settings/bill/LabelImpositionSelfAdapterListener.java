/*
 * Connects the right-hand label list adapter to the self-layout fragment. A change of selection
 * refreshes the left list, a selection message is shown as a toast, and item clicks do nothing.
 */
package com.quarotro.wholesale.page.settings.bill;

import com.quarotro.wholesale.bean.StaffBean;

class LabelImpositionSelfAdapterListener implements LableRightListAdapter.OnLabelActionListener {
  final LabelImpositionSelfFragment fragment;

  LabelImpositionSelfAdapterListener(LabelImpositionSelfFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refreshLeftList();
  }

  @Override
  public void onItemClick(StaffBean data, int position) {
  }

  @Override
  public void onSelect(String msg) {
    fragment.showCustomToast(msg);
  }
}
