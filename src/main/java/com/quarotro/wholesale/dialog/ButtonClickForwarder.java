/*
 * Forwards each TDialog view click, with the same holder, view and dialog, to a
 * DialogHelper.ViewButtonListener. That listener decides whether to dismiss. With a null listener
 * clicks do nothing and the dialog stays open.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

class ButtonClickForwarder implements OnViewClickListener {
    final DialogHelper.ViewButtonListener listener;

    ButtonClickForwarder(DialogHelper.ViewButtonListener viewButtonListener) {
        this.listener = viewButtonListener;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        if (this.listener != null) {
            this.listener.onBindView(dialogViewHolder, view, tDialog);
        }
    }
}
