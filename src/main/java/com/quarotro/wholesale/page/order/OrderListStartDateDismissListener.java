/*
 * When its dialog is dismissed, it unchecks the order list's start-date view so the toggle no
 * longer looks active.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class OrderListStartDateDismissListener implements DialogInterface.OnDismissListener {

    final OrderListFragment fragment;

    OrderListStartDateDismissListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateStart.setChecked(false);
    }
}
