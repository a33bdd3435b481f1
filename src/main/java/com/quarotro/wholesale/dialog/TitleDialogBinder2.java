/*
 * Binds a dialog's title text and calls DialogHelper.postOnParent with 20 on the confirm and
 * cancel buttons. It has no callback, so callers cannot add binding through it.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

class TitleDialogBinder2 implements OnBindViewListener {
    final String title;

    TitleDialogBinder2(String title) {
        this.title = title;
    }

    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        dialogViewHolder.setText(R.id.tv_title, this.title);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_cancel_button), 20);
    }
}
