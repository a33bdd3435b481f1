/*
 * Handles the verify dialog's buttons. Cancel and confirm behave the same: they hide the keyboard
 * for the dialog's window, then dismiss it. Other views are ignored, and confirm submits nothing
 * here.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class VerifyDialogClickListener implements DialogHelper.ViewButtonListener {
    final UserRegisterFragment fragment;
    VerifyDialogClickListener(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_cancel_button:
            case R.id.beta_confirm_button:
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                break;
            default: break;
        }
    }
}
