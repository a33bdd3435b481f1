/*
 * Unchecks the fragment's date selector when the date dialog is dismissed, so it stays checked
 * only while the dialog is open.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.content.DialogInterface;

class DateDismissListener implements DialogInterface.OnDismissListener {

    final EmployeeCommissionFragment fragment;

    DateDismissListener(EmployeeCommissionFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDate.setChecked(false);
    }

}
