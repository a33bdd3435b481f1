/*
 * Handles the two buttons of the login-expired dialog opened from BaseActivity. Confirm dismisses
 * the dialog, starts LoginActivity and then finishes every activity held in ActivityContainer;
 * cancel only dismisses. Any other view id does nothing.
 */
package com.quarotro.wholesale.base;

import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.base.ActivityContainer;

class ActivityLoginDialogListener implements DialogHelper.ViewButtonListener {
    final BaseActivity activity;

    ActivityLoginDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                Intent intent = new Intent(activity, LoginActivity.class);
                // The login screen is started before the stack is finished, so the app still has a
                // screen to show once the old activities close.
                activity.startActivity(intent);
                ActivityContainer.finishAllActivity();
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
