/*
 * Button handler for the confirm dialog from BatchUpPopupClickListener. Confirm dismisses the
 * dialog and calls submitBatch(1) on the fragment reached through the popup owner, while cancel
 * just dismisses it.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class BatchUpDialogListener implements DialogHelper.ViewButtonListener {
    private final BatchUpPopupClickListener popupClick;

    BatchUpDialogListener(BatchUpPopupClickListener popupClick) {
        this.popupClick = popupClick;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        // Views with other ids do nothing.
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // Passes 1, where BatchDownDialogListener passes 0 for the same call.
                popupClick.popupOwner.fragment.submitBatch(1);
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
