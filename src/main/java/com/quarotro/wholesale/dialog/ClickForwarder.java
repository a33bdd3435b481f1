/*
 * Relays every TDialog view click to the wrapped DialogHelper.ViewButtonListener, which picks the
 * action and whether to dismiss. A null listener means clicks are ignored.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

class ClickForwarder implements OnViewClickListener {
    final DialogHelper.ViewButtonListener listener;

    ClickForwarder(DialogHelper.ViewButtonListener viewButtonListener) {
        this.listener = viewButtonListener;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        if (this.listener != null) {
            this.listener.onBindView(dialogViewHolder, view, tDialog);
        }
    }
}
