/*
 * An empty dismiss callback: closing its popup triggers no work in the fragment.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class NewInventoryDismissListener implements PopupWindow.OnDismissListener {
   final NewInventoryFragment f;
   NewInventoryDismissListener(NewInventoryFragment f) { this.f = f; }
   @Override public void onDismiss() {} }
