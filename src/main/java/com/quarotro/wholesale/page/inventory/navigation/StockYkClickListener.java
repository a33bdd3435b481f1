/*
 * Any click on the view this listener is attached to asks the fragment to reload its details.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class StockYkClickListener implements View.OnClickListener {
   final StockYkTableViewSetup h;
   StockYkClickListener(StockYkTableViewSetup h) { this.h = h; }
   @Override public void onClick(View v) { h.fragment.refreshDetails(); } }
