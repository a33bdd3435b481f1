/*
 * When the end-date dialog closes, tvCreateTimeEnd is unchecked, whether or not a date was saved,
 * and the toggle goes back to its unselected state.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class OrderListEndDismissListener implements DialogInterface.OnDismissListener {
    final OrderListFragment fragment;

    OrderListEndDismissListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    public void onDismiss(DialogInterface dialog) {
        this.fragment.tvCreateTimeEnd.setChecked(false);
    }
}
