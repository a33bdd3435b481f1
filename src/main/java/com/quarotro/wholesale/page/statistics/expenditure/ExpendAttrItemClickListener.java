/*
 * Handles a tap in the attrPopup category list by giving the tapped category's name and id to the
 * expense row at fragment.selectedPos, then redrawing the rows and recomputing the total through
 * updateTotal.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpendAttrItemClickListener implements BaseItemAdapter.ItemClickListener {
  final NewExpenditureFragment fragment;

  ExpendAttrItemClickListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // A negative selectedPos means no row is targeted, and the tap then only closes attrPopup.
    if (fragment.selectedPos >= 0) {
      ExpendTypeBean bean = fragment.attrList.get(position);
      ExpendDetailQueries queries = fragment.queries.get(fragment.selectedPos);
      queries.setExpendAttrName(bean.getAttrName());
      queries.setExpendAttrId(bean.getExpendAttrId());
      fragment.queryAdapter.notifyDataSetChanged();
      fragment.updateTotal();
    }
    fragment.attrPopup.dismiss();
  }
}
