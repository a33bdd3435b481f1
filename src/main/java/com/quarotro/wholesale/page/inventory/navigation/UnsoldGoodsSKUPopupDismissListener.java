/*
 * When the popup closes, it restores the fragment's window alpha to fully opaque and hides the
 * keyboard.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class UnsoldGoodsSKUPopupDismissListener implements PopupWindow.OnDismissListener {
    final UnsoldGoodsSKUFragment fragment;
     UnsoldGoodsSKUPopupDismissListener (UnsoldGoodsSKUFragment fragment){
         this.fragment = fragment;
     }

    @Override
    public void onDismiss() {
        // 1.0f is the opaque end of the 0 to 1 alpha range.
        fragment.setWindowAlpha(1.0f);
        fragment.hideKeyboard();
    }
}
