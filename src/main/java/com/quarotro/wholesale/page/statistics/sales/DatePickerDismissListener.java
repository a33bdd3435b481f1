/*
 * Unchecks the start-date view whenever the dialog it is attached to is dismissed, whether a date
 * was picked or not.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    final ProdSaleListFragment fragment;

    DatePickerDismissListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateStart.setChecked(false);
    }
}
