/*
 * Handles the buttons of the password-changed dialog. Cancel only closes the dialog. Confirm
 * closes it, starts LoginActivity from the fragment's activity and then calls
 * ActivityContainer.finishAllActivity.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.base.ActivityContainer;

class ReLoginDialogListener implements DialogHelper.ViewButtonListener {
    final ChangePasswordFragment fragment;

    ReLoginDialogListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
        // Ids other than the two buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
                ActivityContainer.finishAllActivity();
                break;
        }
    }
}
