/*
 * Bridges ExpendAdapter amount edits to the fragment: each reported amount change calls
 * fragment.updateTotal, so the total is recomputed after every edit.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import com.quarotro.wholesale.adapter.finance.ExpendAdapter;

class ExpendDataRefreshListener implements ExpendAdapter.OnAmountChangedListener {
  final NewExpenditureFragment fragment;

  ExpendDataRefreshListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAmountChanged() {
    fragment.updateTotal();
  }
}
