/*
 * Adapts TDialog's view-click callback to DialogHelper.ViewButtonListener, forwarding the holder,
 * the clicked view and the dialog unchanged.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ClickCallbackAdapter implements com.timmy.tdialog.listener.OnViewClickListener {
    final DialogHelper.ViewButtonListener listener;
    ClickCallbackAdapter(DialogHelper.ViewButtonListener callback) {
        this.listener = callback;
    }

    @Override
    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
        // The listener is called without a null check, so the constructor argument must not be
        // null.
        listener.onBindView(viewHolder, view, tDialog);
    }
}
