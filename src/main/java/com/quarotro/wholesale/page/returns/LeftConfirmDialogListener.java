/*
 * Handles the buttons of a confirmation dialog on the left fragment: cancel just closes the
 * dialog, while confirm closes it and then clears the fragment's return state.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class LeftConfirmDialogListener implements DialogHelper.ViewButtonListener {
    final ReturnLeftFragment fragment;

    LeftConfirmDialogListener(ReturnLeftFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        // Clicks on any other view id fall through and do nothing.
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                fragment.clearReturnState();
                break;
        }
    }
}
