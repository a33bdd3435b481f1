/*
 * Routes the confirm dialog's two buttons to a ConfirmCallback. Each button dismisses the dialog
 * first, then calls onConfirm or onCancel when a callback was given. Other view ids are ignored.
 */
package com.quarotro.wholesale.base;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ConfirmDialogListener implements DialogHelper.ViewButtonListener {
    final BaseFragment fragment;
    final BaseFragment.ConfirmCallback callback;

    ConfirmDialogListener(BaseFragment fragment, BaseFragment.ConfirmCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // With no callback, both buttons simply close the dialog.
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                break;
        }
    }
}
