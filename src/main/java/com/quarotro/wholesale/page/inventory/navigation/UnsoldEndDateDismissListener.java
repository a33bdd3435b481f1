/*
 * Unticks the end-date box whenever its date picker closes, whether a date was saved or not.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.DialogInterface;

class UnsoldEndDateDismissListener implements DialogInterface.OnDismissListener {
    final UnsoldGoodsFragment fragment;

    UnsoldEndDateDismissListener(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.tvEndTime.setChecked(false);
    }
}
