/*
 * Relays TDialog view clicks to a DialogHelper.ViewButtonListener, checking it for null first so a
 * dialog built without a listener simply does nothing on click.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.listener.OnViewClickListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class DialogButtonForwarderNullSafe implements OnViewClickListener {

    final DialogHelper.ViewButtonListener listener;
    DialogButtonForwarderNullSafe(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        if (listener != null) {
            listener.onBindView(dialogViewHolder, view, dialog);
        }

    }
}
