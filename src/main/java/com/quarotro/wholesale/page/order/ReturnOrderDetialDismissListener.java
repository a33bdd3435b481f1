/*
 * Resets the end-date toggle of ReturnOrderDetialListFragment to unchecked whenever the dialog it
 * watches is dismissed, however it was closed.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class ReturnOrderDetialDismissListener implements DialogInterface.OnDismissListener {
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderDetialDismissListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unchecking here keeps the toggle from staying checked after the dialog is gone.
        fragment.tvDateEnd.setChecked(false);
    }
}
