/*
 * When the creation-time dialog is dismissed, for any reason, the start time view is unchecked so
 * it no longer shows as selected.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

/**
 * 开单时间 Dialog Dismiss。
 */
class OrderListCreateTimeDismissListener implements DialogInterface.OnDismissListener {

    final OrderListFragment fragment;

    OrderListCreateTimeDismissListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvCreateTimeStart.setChecked(false);
    }
}
