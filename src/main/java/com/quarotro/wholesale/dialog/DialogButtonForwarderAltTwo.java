package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.a.b_2;
import com.timmy.tdialog.a_2;
import com.timmy.tdialog.base.c_2;

/**
 * Passes every view event straight to the listener. The listener must be non-null because there is
 * no check.
 */
class DialogButtonForwarderAltTwo implements b_2 {

    final DialogHelper.ViewButtonListener listener;

    DialogButtonForwarderAltTwo(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c_2 dialogViewHolder, View view, a_2 dialog) {
        listener.onBindView(dialogViewHolder, view, dialog);
    }
}
