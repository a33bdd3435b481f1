/*
 * Handles the attribute dialog's confirm and cancel buttons. Every click first hides the keyboard.
 * Confirm then dismisses and passes the dialog's checked items to the SelectCallback; cancel only
 * dismisses.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

class ButtonClickHandler implements OnViewClickListener {
    final AttrSelectDialog.SelectCallback listener;
    final AttrSelectDialog attrDialog;

    ButtonClickHandler(AttrSelectDialog attrSelectDialog, AttrSelectDialog.SelectCallback selectCallback) {
        this.attrDialog = attrSelectDialog;
        this.listener = selectCallback;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        // This runs before the id check, so clicks on any other registered view also hide the
        // keyboard.
        this.attrDialog.hideKeyboard(tDialog.getDialog(), this.attrDialog.activity);
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                tDialog.dismiss();
                // With a null callback, confirm only closes the dialog and the selection is not
                // delivered anywhere.
                if (this.listener != null) {
                    this.listener.onConfirm(this.attrDialog.getCheckedItems());
                    return;
                }
                return;
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
