/*
 * Does the same as the fragment's other popup dismiss listener: any dismissal calls setWindowAlpha
 * with 1.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class NewInventoryPopupRestoreListener implements PopupWindow.OnDismissListener {
   final NewInventoryFragment f;
   NewInventoryPopupRestoreListener(NewInventoryFragment f) { this.f = f; }
   @Override public void onDismiss() { f.setWindowAlpha(1f); } }
