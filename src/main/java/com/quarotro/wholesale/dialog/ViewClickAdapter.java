package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.c_2;

class ViewClickAdapter implements com.timmy.tdialog.a.b_2 {
    final DialogHelper.ViewButtonListener listener;
    ViewClickAdapter(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(c_2 viewHolder, View view, TDialog tDialog) {
        if (listener != null) {
            listener.onBindView(viewHolder, view, tDialog);
        }
    }
}
