/*
 * When this dialog closes, for any reason, tvDateStart is unchecked. The start-date toggle goes
 * back to its unselected state whether or not a date was picked.
 */
package com.quarotro.wholesale.page.order;

import android.content.DialogInterface;

class OrderDetialListStartDismissListener implements DialogInterface.OnDismissListener {
    final OrderDetialListFragment fragment;

    OrderDetialListStartDismissListener(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }

    public void onDismiss(DialogInterface dialog) {
        this.fragment.tvDateStart.setChecked(false);
    }
}
