/*
 * Binds a dialog by setting the title text and passing the confirm and cancel buttons to
 * DialogHelper.postOnParent with 20; no caller callback is invoked.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.base.BindViewHolder;

class TitleDialogBinder implements OnBindViewListener {
    final String title;

    TitleDialogBinder(String title) {
        this.title = title;
    }

    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, title);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_cancel_button), 20);
    }
}
