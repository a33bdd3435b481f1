/*
 * Binds a titled dialog: sets the title text, passes the confirm and cancel buttons to
 * DialogHelper.postOnParent with 20, and then, if a ButtonListener was supplied, calls its onBind
 * with the same view holder so the caller can bind more views after these defaults.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.base.BindViewHolder;

class TitleCallbackBinder implements OnBindViewListener {
    final String title;
    final DialogHelper.ButtonListener callback;

    TitleCallbackBinder(String title, DialogHelper.ButtonListener callback) {
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, title);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_cancel_button), 20);
        if (callback != null) {
            callback.onBind(dialogViewHolder);
        }
    }
}
