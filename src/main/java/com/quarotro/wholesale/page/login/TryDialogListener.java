package com.quarotro.wholesale.page.login;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Buttons of the trial-account dialog. Cancel only closes it; confirm closes it and opens the
 * register page, behind the same device check as the register entry of the login page.
 */
class TryDialogListener implements DialogHelper.ViewButtonListener {
    final UserLoginFragment fragment;

    TryDialogListener(UserLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // 注册入口只在正式设备上开放
                if (DeviceUtils.isFormal()) {
                    fragment.start(UserRegisterFragment.newInstance());
                }
                break;
            default:
                break;
        }
    }
}
