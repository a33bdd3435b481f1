/*
 * Passes the tapped record, looked up in CashierHandoverFragment's records by adapter position, to
 * the shared view model's setCashierHandover.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class RecordItemClickListener implements BaseItemAdapter.ItemClickListener {
  final CashierHandoverFragment fragment;

  RecordItemClickListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.viewModel.setCashierHandover(fragment.records.get(position));
  }
}
