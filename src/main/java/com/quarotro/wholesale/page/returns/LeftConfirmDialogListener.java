package com.quarotro.wholesale.page.returns;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.a_2;
import com.timmy.tdialog.base.c_2;

class LeftConfirmDialogListener implements DialogHelper.ViewButtonListener {
    final ReturnLeftFragment fragment;

    LeftConfirmDialogListener(ReturnLeftFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onBindView(c_2 holder, View view, a_2 dialog) {
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // Closes the dialog first, then clears return state; cancel closes it and keeps
                // the state.
                dialog.dismiss();
                fragment.clearReturnState();
                break;
        }
    }
}
