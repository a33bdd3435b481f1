/*
 * Passes each TDialog view click (holder, clicked view, dialog) straight on to the
 * DialogHelper.ViewButtonListener stored at construction, with no filtering.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.listener.OnViewClickListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class DialogButtonForwarderAlt implements OnViewClickListener {

    final DialogHelper.ViewButtonListener listener;

    DialogButtonForwarderAlt(DialogHelper.ViewButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        listener.onBindView(dialogViewHolder, view, dialog);
    }
}
