/*
 * Binds a titled dialog: sets tv_title and passes the confirm and cancel buttons to
 * DialogHelper.postOnParent with 20. It then hands the holder and the current
 * DialogHelper.dialogFragment to an optional ResultListener.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.base.BindViewHolder;

class TitleCallbackHandler implements OnBindViewListener {
    final String title;
    final DialogHelper.ResultListener callback;

    TitleCallbackHandler(String title, DialogHelper.ResultListener callback) {
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void bindView(BindViewHolder holder) {
        holder.setText(R.id.tv_title, title);
        View confirm = holder.bindView.findViewById(R.id.beta_confirm_button);
        DialogHelper.postOnParent(confirm, 20);
        confirm = holder.bindView.findViewById(R.id.beta_cancel_button);
        DialogHelper.postOnParent(confirm, 20);

        if (callback != null) {
            // dialogFragment is read at bind time, so the callback gets whatever DialogHelper
            // stored last.
            callback.onResult(holder, DialogHelper.dialogFragment);
        }
    }
}
