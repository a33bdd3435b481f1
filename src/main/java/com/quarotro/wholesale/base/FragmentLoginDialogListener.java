/*
 * Handles the login-expired dialog shown from BaseFragment. Confirm dismisses it, starts
 * LoginActivity from the fragment and finishes every activity in ActivityContainer; cancel only
 * dismisses.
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

class FragmentLoginDialogListener implements DialogHelper.ViewButtonListener {
    final BaseFragment fragment;

    FragmentLoginDialogListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // fragment.getActivity() serves as the intent's context, so confirm must happen
                // while the fragment is still attached.
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
                // Runs after the login screen has been started, so closing the stack leaves the
                // new screen to show.
                ActivityContainer.finishAllActivity();
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
