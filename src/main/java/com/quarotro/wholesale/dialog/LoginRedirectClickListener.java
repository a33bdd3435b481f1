/*
 * Handles the two buttons of a dialog: confirm dismisses it, starts LoginActivity from the host
 * AttrSelectDialog's context and then calls ActivityContainer.finishAllActivity; cancel only
 * dismisses. Clicks on any other view id fall through the switch and do nothing.
 */
package com.quarotro.wholesale.dialog;

import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.valnono.haide.lib_common.base.ActivityContainer;

class LoginRedirectClickListener implements DialogHelper.ViewButtonListener {
     final AttrSelectDialog host;

    LoginRedirectClickListener(AttrSelectDialog attrSelectDialog) {
       this.host = attrSelectDialog;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View itemView, TDialog dialog) {
        switch (itemView.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                Intent intent = new Intent(host.context, LoginActivity.class);
                host.context.startActivity(intent);
                ActivityContainer.finishAllActivity();
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
