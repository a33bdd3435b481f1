/*
 * Handles a tap in the category list of attrPopupAbove by copying the tapped category onto the
 * expense row the fragment last marked as selected, then refreshing the rows and the total. The
 * row index comes from fragment.selectedPos, while position indexes fragment.attrList.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpendAttrDialogItemClickListener implements BaseItemAdapter.ItemClickListener {
  final NewExpenditureFragment fragment;

  ExpendAttrDialogItemClickListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // Same as ExpendAttrItemClickListener but closes attrPopupAbove; with selectedPos below zero
    // only the popup closes.
    if (fragment.selectedPos >= 0) {
      ExpendTypeBean bean = fragment.attrList.get(position);
      ExpendDetailQueries queries = fragment.queries.get(fragment.selectedPos);
      // Both the name and the id are copied, so the row's shown name and its stored id stay in
      // step.
      queries.setExpendAttrName(bean.getAttrName());
      queries.setExpendAttrId(bean.getExpendAttrId());
      fragment.queryAdapter.notifyDataSetChanged();
      fragment.updateTotal();
    }
    fragment.attrPopupAbove.dismiss();
  }
}
