/*
 * Binds a confirmation dialog. It sets the title, calls DialogHelper.postOnParent with 20 on the
 * confirm and cancel buttons, then lets an optional ButtonListener add its own binding.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

class ConfirmTitleBinder implements OnBindViewListener {
    final DialogHelper.ButtonListener callback;
    final String title;

    ConfirmTitleBinder(String title, DialogHelper.ButtonListener buttonListener) {
        this.title = title;
        this.callback = buttonListener;
    }

    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, this.title);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_cancel_button), 20);
        // The callback runs after the defaults above, so whatever it sets on the title or buttons
        // wins.
        if (this.callback != null) {
            this.callback.onBind(dialogViewHolder);
        }
    }
}
