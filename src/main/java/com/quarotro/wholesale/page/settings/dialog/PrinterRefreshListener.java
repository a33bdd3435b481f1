/*
 * On pull-to-refresh, empties PrinterDialog's device list, redraws the now empty list, then lists
 * bonded devices again and restarts discovery through loadDevices.
 */
package com.quarotro.wholesale.page.settings.dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PrinterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final PrinterDialog dialog;

  PrinterRefreshListener(PrinterDialog dialog) {
    this.dialog = dialog;
  }
  @Override
  public void onRefresh() {
    dialog.devices.clear();
    dialog.adapter.notifyDataSetChanged();
    dialog.loadDevices();
  }
}
