/*
 * On dismiss, hides the soft keyboard through the given activity's window decor view, then clears
 * the shared DialogHelper.dialogFragment reference; the activity is held for the listener's whole
 * lifetime.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.SupportHelper;

class DismissWindowReset implements DialogInterface.OnDismissListener {
    final FragmentActivity activity;

    DismissWindowReset(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        SupportHelper.hideSoftInput(activity.getWindow().getDecorView());
        DialogHelper.dialogFragment = null;
    }
}
