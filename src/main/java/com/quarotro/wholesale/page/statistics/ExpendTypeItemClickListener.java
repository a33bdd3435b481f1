/*
 * Applies a pick from the expense-type list: the row is marked selected, its position becomes
 * expendTypeFilter, tvExpendType shows the row's label from expendTypes, and the popup closes.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpendTypeItemClickListener implements BaseItemAdapter.ItemClickListener {
  final ExpenditureSummaryFragment fragment;

  ExpendTypeItemClickListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.expendTypeAdapter.selectPosition(position);
    // Positions 1 to 5 map to the same digit as a string, for example row 3 gives "3"; row 0 gives
    // an empty string, and any other position keeps the previous filter while the label still
    // changes.
    switch (position) {
      case 5:
        fragment.expendTypeFilter = "5";
                break;
      case 4:
        fragment.expendTypeFilter = "4";
                break;
      case 3:
        fragment.expendTypeFilter = "3";
                break;
      case 2:
        fragment.expendTypeFilter = "2";
                break;
      case 1:
        fragment.expendTypeFilter = "1";
                break;
      case 0:
        fragment.expendTypeFilter = "";
                break;
    }
    fragment.tvExpendType.setText(fragment.expendTypes.get(position));
    fragment.expendTypePopup.dismiss();
  }
}
