/*
 * When the dialog it is attached to is dismissed, it unchecks the order list's end-date view,
 * clearing its active look.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class OrderListEndDateDismissListener implements DialogInterface.OnDismissListener {

    final OrderListFragment fragment;

    OrderListEndDateDismissListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateEnd.setChecked(false);
    }
}
