/*
 * Handles the attribute dialog's confirm and cancel buttons like ButtonClickHandler, except that
 * the keyboard is hidden only for these two buttons. Confirm hides it, dismisses, and hands
 * getCheckedItems() to the SelectCallback if one is set. Cancel hides it and dismisses.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

class ButtonClickHandler2 implements OnViewClickListener {
    final AttrSelectDialog.SelectCallback listener;
    final AttrSelectDialog attrDialog;

    ButtonClickHandler2(AttrSelectDialog attrSelectDialog, AttrSelectDialog.SelectCallback selectCallback) {
        this.attrDialog = attrSelectDialog;
        this.listener = selectCallback;
    }

    @Override
    public void onViewClick(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                // The keyboard is hidden before dismiss, while the dialog from tDialog.getDialog()
                // is still showing.
                this.attrDialog.hideKeyboard(tDialog.getDialog(), this.attrDialog.activity);
                tDialog.dismiss();
                if (this.listener != null) {
                    this.listener.onConfirm(this.attrDialog.getCheckedItems());
                    return;
                }
                return;
            case R.id.beta_cancel_button:
                this.attrDialog.hideKeyboard(tDialog.getDialog(), this.attrDialog.activity);
                tDialog.dismiss();
                return;
            // Clicks on any other view leave both the keyboard and the dialog as they are.
            default:
                return;
        }
    }
}
