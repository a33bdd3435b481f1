/*
 * Does nothing when its popup window is dismissed. Unlike the fragment's other popup listeners, it
 * does not call setWindowAlpha.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class InventoryEditDismissListener implements PopupWindow.OnDismissListener {
   final InventoryEditFragment f;
   InventoryEditDismissListener(InventoryEditFragment f) { this.f = f; }
   @Override public void onDismiss() {} }
