/*
 * Behaves exactly like the fragment's other popup dismiss listener: on any dismissal it calls
 * setWindowAlpha with 1.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class InventoryEditPopupRestoreListener implements PopupWindow.OnDismissListener {
   final InventoryEditFragment f;
   InventoryEditPopupRestoreListener(InventoryEditFragment f) { this.f = f; }
   @Override public void onDismiss() { f.setWindowAlpha(1f); } }
