/*
 * On a child click in an expense row, records that row's position as fragment.selectedPos and
 * passes the clicked view to showAttrPopup.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpendItemLongClickListener implements BaseItemAdapter.ChildClickListener {
  final NewExpenditureFragment fragment;

  ExpendItemLongClickListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
    // With no categories loaded nothing happens, and selectedPos keeps its previous value.
    if (fragment.attrList.size() > 0) {
      fragment.selectedPos = position;
      fragment.showAttrPopup(view);
    }
  }
}
