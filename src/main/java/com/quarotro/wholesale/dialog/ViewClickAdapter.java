/*
 * Forwards TDialog view clicks to a DialogHelper.ViewButtonListener, passing the holder, the
 * clicked view and the dialog; a null listener makes clicks do nothing here.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ViewClickAdapter implements com.timmy.tdialog.listener.OnViewClickListener {
    final DialogHelper.ViewButtonListener listener;
    ViewClickAdapter(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
        if (listener != null) {
            listener.onBindView(viewHolder, view, tDialog);
        }
    }
}
