/*
 * Forwards TDialog view clicks to the stored DialogHelper.ViewButtonListener with the holder, view
 * and dialog unchanged; when the listener is null, clicks are silently ignored.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.listener.OnViewClickListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class DialogButtonForwarderFifth implements OnViewClickListener {

    final DialogHelper.ViewButtonListener listener;

    DialogButtonForwarderFifth(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        if (listener != null) {
            listener.onBindView(dialogViewHolder, view, dialog);
        }
    }
}
