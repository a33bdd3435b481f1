/*
 * Applies a tap in the expense-type popup: it highlights the tapped entry, stores its type number
 * on the fragment, shows its name in tvExpendType and closes typePopup.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ExpendTypeItemClickListener implements BaseItemAdapter.ItemClickListener {
  final NewExpenditureFragment fragment;

  ExpendTypeItemClickListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.typeAdapter.selectPosition(position);
    // expend types are numbered from 1
    fragment.expendType = position + 1;
    // typeNames must be indexed like the adapter's items, since the same position reads both.
    fragment.tvExpendType.setText(fragment.typeNames.get(position));
    fragment.typePopup.dismiss();
  }
}
