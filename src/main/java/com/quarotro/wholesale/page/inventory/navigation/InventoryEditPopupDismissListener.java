/*
 * Whenever its popup window is dismissed, however it was closed, calls the fragment's
 * setWindowAlpha with 1.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class InventoryEditPopupDismissListener implements PopupWindow.OnDismissListener {
   final InventoryEditFragment f;
   InventoryEditPopupDismissListener(InventoryEditFragment f) { this.f = f; }
   @Override public void onDismiss() { f.setWindowAlpha(1f); } }
