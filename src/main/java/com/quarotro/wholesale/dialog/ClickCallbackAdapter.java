package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.c_2;

class ClickCallbackAdapter implements com.timmy.tdialog.a.b_2 {
    final DialogHelper.ViewButtonListener listener;
    ClickCallbackAdapter(DialogHelper.ViewButtonListener callback) {
        this.listener = callback;
    }

    @Override
    public void a(c_2 viewHolder, View view, TDialog tDialog) {
        listener.onBindView(viewHolder, view, tDialog);
    }
}
