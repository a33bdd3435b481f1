/*
 * Relays results from NewCategoryDialog back into NewExpenditureFragment by reading and writing
 * the fragment's fields directly. A deleted category is stripped from the expense rows that use
 * it, and a loaded category list is pushed into both category adapters while the empty-state tips
 * are toggled.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import com.quarotro.wholesale.bean.ExpendDetailQueries;
import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.page.statistics.dialog.NewCategoryDialog;

import java.util.List;

class CategoryDialogListener implements NewCategoryDialog.NewCategoryListener {
  final NewExpenditureFragment fragment;

  CategoryDialogListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCategoryDeleted(int attrId) {
    // clear every row that still uses the deleted category
    for (ExpendDetailQueries q : fragment.queries) {
      if (q.getExpendAttrId() == attrId) {
        // The id and amount become -1 and the name and remark are blanked, so the row loses its
        // category and its entered values together.
        q.setExpendAttrId(-1);
        q.setExpendAttrName(null);
        q.setRemark("");
        q.setAmount(-1d);
      }
    }
    // A single full refresh runs after the loop rather than one per changed row.
    fragment.queryAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCategoriesLoaded(List<ExpendTypeBean> list) {
    fragment.attrAdapter.setData(list);
    fragment.attrAdapterAbove.setData(list);
    // Visibility is judged from fragment.attrList, read after both adapters receive list: VISIBLE
    // when its size is 0, GONE otherwise.
    fragment.attrTips.setVisibility(fragment.attrList.size() == 0 ? View.VISIBLE : View.GONE);
    fragment.attrTipsAbove.setVisibility(fragment.attrList.size() == 0 ? View.VISIBLE : View.GONE);
  }
}
