/*
 * Binds a titled dialog: sets tv_title and gives the confirm and cancel buttons to
 * DialogHelper.postOnParent with 20. It then lets an optional ButtonListener finish binding with
 * the holder.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.base.BindViewHolder;

class TitleHandler implements OnBindViewListener {
    final String title;
    final DialogHelper.ButtonListener callback;
    TitleHandler(String title, DialogHelper.ButtonListener callback) {
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void bindView(BindViewHolder holder) {
        holder.setText(R.id.tv_title, title);
        View button = holder.bindView.findViewById(R.id.beta_confirm_button);
        DialogHelper.postOnParent(button, 20);
        button = holder.bindView.findViewById(R.id.beta_cancel_button);
        DialogHelper.postOnParent(button, 20);
        // With a null callback, only the title and buttons are set up.
        if (callback != null) {
            callback.onBind(holder);
        }
    }
}
