/*
 * When its dialog is dismissed, it unchecks the return order list's end-date view, clearing the
 * toggle's active state.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class ReturnOrderEndDateDismissListener implements DialogInterface.OnDismissListener {

    final ReturnOrderListFragment fragment;

    ReturnOrderEndDateDismissListener(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateEnd.setChecked(false);
    }
}
