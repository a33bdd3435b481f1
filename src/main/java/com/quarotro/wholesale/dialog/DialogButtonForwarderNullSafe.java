package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.a.b_2;
import com.timmy.tdialog.a_2;
import com.timmy.tdialog.base.c_2;

/**
 * Like the other forwarders, but a null listener is tolerated and view events are then ignored.
 */
class DialogButtonForwarderNullSafe implements b_2 {

    final DialogHelper.ViewButtonListener listener;
    DialogButtonForwarderNullSafe(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c_2 dialogViewHolder, View view, a_2 dialog) {
        if (listener != null) {
            listener.onBindView(dialogViewHolder, view, dialog);
        }

    }
}
