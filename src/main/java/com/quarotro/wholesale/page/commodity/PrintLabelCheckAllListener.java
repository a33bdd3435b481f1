/*
 * Copies the select-all checkbox state onto every SKU record of the print-label fragment and then
 * refreshes the adapter. It returns without doing anything while either the records or the adapter
 * is null.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.CompoundButton;

class PrintLabelCheckAllListener implements CompoundButton.OnCheckedChangeListener {
  final PrintLabelFragment fragment;

  PrintLabelCheckAllListener(PrintLabelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (fragment.skuRecords == null || fragment.skuCodeAdapter == null)
      return;
    for (int i = 0; i < fragment.skuRecords.size(); i++)
      fragment.skuRecords.get(i).setCheck(isChecked);
    fragment.skuCodeAdapter.notifyDataSetChanged();
  }
}
