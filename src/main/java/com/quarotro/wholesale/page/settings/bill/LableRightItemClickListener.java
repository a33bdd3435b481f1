package com.quarotro.wholesale.page.settings.bill;

import android.view.View;

/**
 * Toggles one label between selected and unselected by adding or removing a "-" prefix, with a cap
 * on selections that depends on the label size.
 */
class LableRightItemClickListener implements View.OnClickListener {
  final int position;

  final LableRightListAdapter adapter;

  LableRightItemClickListener(LableRightListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    String currentText = adapter.labels[position];
    // labels starting with "-" are unselected
    int size = 0;
    for (int i = 0; i < adapter.labels.length; i++) {
      if (!adapter.labels[i].contains("-")) {
        size++;
      }
    }
    // Label size "0" or "4" allows at most six selected labels, and "3" allows four. Any other
    // label size has no cap.
    if (adapter.labelSize.equals("0") && size == 6 && currentText.contains("-")) {
      // The cap only blocks selecting an unselected label, so deselecting is always allowed, even
      // when the list is full.
      if (adapter.listener != null) {
        adapter.listener.onSelect("最多选择六项商品信息");
      }
      return;
    }
    if (adapter.labelSize.equals("4") && size == 6 && currentText.contains("-")) {
      if (adapter.listener != null) {
        adapter.listener.onSelect("最多选择六项商品信息");
      }
      return;
    }
    if (adapter.labelSize.equals("3") && size == 4 && currentText.contains("-")) {
      if (adapter.listener != null) {
        adapter.listener.onSelect("最多选择四项商品信息");
      }
      return;
    }
    String newText;
    if (!currentText.contains("-")) {
      newText = "-" + currentText;
      adapter.labels[position] = newText;
    } else {
      newText = currentText.replace("-", "");
      adapter.labels[position] = newText;
    }
    // The whole list is redrawn, then the listener is told so it can re-read the labels.
    adapter.notifyDataSetChanged();
    if (adapter.listener != null) {
      adapter.listener.onRefresh();
    }
  }
}
