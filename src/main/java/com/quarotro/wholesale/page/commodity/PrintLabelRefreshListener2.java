/*
 * Swipe-to-refresh handler for the print-label list. Only in search mode 0 does it go back to page
 * 1, flag a reset and reload product codes.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PrintLabelRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
  final PrintLabelFragment fragment;

  PrintLabelRefreshListener2(PrintLabelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    if (fragment.searchMode == 0) {
      fragment.prodReset = true;
      fragment.prodPage = 1;
      fragment.reloadProductCodes();
    }
  }
}
