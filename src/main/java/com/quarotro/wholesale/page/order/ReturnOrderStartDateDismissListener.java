/*
 * When its dialog is dismissed, it unchecks the return order list's start-date view so that toggle
 * no longer looks active.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class ReturnOrderStartDateDismissListener implements DialogInterface.OnDismissListener {

    final ReturnOrderListFragment fragment;

    ReturnOrderStartDateDismissListener(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateStart.setChecked(false);
    }
}
