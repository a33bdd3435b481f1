package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.k;

import me.yokeyword.fragmentation.n;

/**
 * On dismiss, passes the activity's decor view to n.a, then clears DialogHelper.dialogFragment.
 */
class DismissWindowReset implements DialogInterface.OnDismissListener {
    final k activity;

    DismissWindowReset(k activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        n.a(activity.getWindow().getDecorView());
        DialogHelper.dialogFragment = null;
    }
}
