/*
 * Unchecks the fragment's end-date view when the dialog it listens to is dismissed, whichever way
 * that dialog was closed.
 */
package com.quarotro.wholesale.page.member;

import android.content.DialogInterface;

class EndDateDismissListener implements DialogInterface.OnDismissListener {
    final MemberManagementFragment fragment;

    EndDateDismissListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvDateEnd.setChecked(false);
    }
}
