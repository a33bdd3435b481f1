/*
 * Unchecks the fragment's start-date view when the dialog it listens to is dismissed, however that
 * dialog was closed.
 */
package com.quarotro.wholesale.page.member;

import android.content.DialogInterface;

class DealerStartDismissListener implements DialogInterface.OnDismissListener {
    final MemberManagementFragment fragment;

    DealerStartDismissListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateStart.setChecked(false);
    }
}
