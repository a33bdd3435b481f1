package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class StockYkClearListener implements View.OnClickListener {
   final StockYkTableViewSetup h;
   StockYkClearListener(StockYkTableViewSetup h) { this.h = h; }
   @Override public void onClick(View v) {
       // Clears detailProductId and the search text and unchecks detailCheck before reloading, so the
       // reload runs with them cleared.
       h.fragment.detailProductId = ""; h.fragment.searchEdit.setText(""); h.fragment.detailCheck.setChecked(false); h.fragment.refreshDetails(); } }
