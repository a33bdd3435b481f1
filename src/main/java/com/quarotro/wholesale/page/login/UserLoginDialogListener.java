/*
 * Handles the two buttons of the beta dialog on the login screen. Either button closes the dialog,
 * writes a flag into the login fragment and asks the fragment's presenter to switch server, using
 * the matching URL from AppConfig. Clicks on any other view id are ignored.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.config.AppConfig;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class UserLoginDialogListener implements DialogHelper.ViewButtonListener{

    final UserLoginFragment fragment;

    UserLoginDialogListener(UserLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // The flag is stored on the fragment before the call, so later fragment code sees
                // the same value that was passed to switchServer.
                fragment.loginFlag = 3;
                fragment.loginPresenter.switchServer(fragment._mActivity, fragment.loginFlag, AppConfig.betaConfirmUrl, AppConfig.serverName);
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                fragment.loginFlag = 1;
                fragment.loginPresenter.switchServer(fragment._mActivity, fragment.loginFlag, AppConfig.betaCancelUrl, AppConfig.serverName);
                break;
        }
    }
}
