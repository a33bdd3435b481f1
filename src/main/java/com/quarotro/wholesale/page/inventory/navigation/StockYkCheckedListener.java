/*
 * Maps the checkbox state to the fragment's detailType, "1" when checked and "0" when not, then
 * reloads the details with that value.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

class StockYkCheckedListener implements CompoundButton.OnCheckedChangeListener {
   final StockYkTableViewSetup h;
   StockYkCheckedListener(StockYkTableViewSetup h) { this.h = h; }
   @Override public void onCheckedChanged(CompoundButton b, boolean on) {
       h.fragment.detailType = on ? "1" : "0"; h.fragment.refreshDetails(); } }
