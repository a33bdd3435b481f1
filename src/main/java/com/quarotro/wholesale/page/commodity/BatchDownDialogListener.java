/*
 * Button handler for the confirm dialog that BatchDownPopupClickListener opens. Confirm closes the
 * dialog and calls submitBatch(0) on the fragment, reached through the popup owner, while cancel
 * only closes it.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class BatchDownDialogListener implements DialogHelper.ViewButtonListener {
    private final BatchDownPopupClickListener popupClick;

    BatchDownDialogListener(BatchDownPopupClickListener popupClick) {
        this.popupClick = popupClick;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        // Any other view id falls through and leaves the dialog open.
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // The argument 0 is the only difference from BatchUpDialogListener, which passes
                // 1.
                popupClick.popupOwner.fragment.submitBatch(0);
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
