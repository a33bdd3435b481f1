/*
 * Binds a confirmation dialog. It sets the title, runs DialogHelper.postOnParent with 20 on the
 * confirm and cancel buttons, and finally hands the holder to an optional ButtonListener for extra
 * binding.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

class TitleCallbackBinder2 implements OnBindViewListener {
    final DialogHelper.ButtonListener callback;
    final String title;

    TitleCallbackBinder2(String title, DialogHelper.ButtonListener buttonListener) {
        this.title = title;
        this.callback = buttonListener;
    }

    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, this.title);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_cancel_button), 20);
        // The callback comes last, so its changes to the title or buttons override those made
        // above.
        if (this.callback != null) {
            this.callback.onBind(dialogViewHolder);
        }
    }
}
