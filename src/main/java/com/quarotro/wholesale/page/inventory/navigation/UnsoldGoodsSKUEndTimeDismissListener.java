/*
 * Unchecks the tvEndTime checkbox whenever the end-date dialog is dismissed.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.DialogInterface;

class UnsoldGoodsSKUEndTimeDismissListener implements DialogInterface.OnDismissListener {
    final UnsoldGoodsSKUFragment fragment;
     UnsoldGoodsSKUEndTimeDismissListener(UnsoldGoodsSKUFragment fragment){
         this.fragment = fragment;
     }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal, whether or not a date was saved.
        fragment.tvEndTime.setChecked(false);
    }
}
