/*
 * Binds a dialog's confirm and cancel buttons by passing each to DialogHelper.postOnParent with
 * 20, without setting any title.
 */
package com.quarotro.wholesale.dialog;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.base.BindViewHolder;

class PrintRunnable implements OnBindViewListener {
    @Override
    public void bindView(BindViewHolder dialogViewHolder) {
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_confirm_button), 20);
        DialogHelper.postOnParent(dialogViewHolder.bindView.findViewById(R.id.beta_cancel_button), 20);
    }
}
