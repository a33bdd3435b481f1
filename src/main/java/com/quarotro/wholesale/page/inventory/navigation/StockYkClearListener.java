package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class StockYkClearListener implements View.OnClickListener {
   final StockYkTableViewSetup h;
   StockYkClearListener(StockYkTableViewSetup h) { this.h = h; }
   @Override public void onClick(View v) {
       // Clears orderEndDate and the search text and unchecks tvAllCheck before reloading, so the
       // reload runs with them cleared.
       h.fragment.orderEndDate = ""; h.fragment.searchInput.setText(""); h.fragment.tvAllCheck.setChecked(false); h.fragment.reloadDetails(); } }
