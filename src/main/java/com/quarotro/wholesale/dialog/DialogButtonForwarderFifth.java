package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.a.b_2;
import com.timmy.tdialog.a_2;
import com.timmy.tdialog.base.c_2;

/**
 * Passes view events to the listener, ignoring them when the listener is null.
 */
class DialogButtonForwarderFifth implements b_2 {

    final DialogHelper.ViewButtonListener listener;

    DialogButtonForwarderFifth(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c_2 dialogViewHolder, View view, a_2 dialog) {
        if (listener != null) {
            listener.onBindView(dialogViewHolder, view, dialog);
        }
    }
}
