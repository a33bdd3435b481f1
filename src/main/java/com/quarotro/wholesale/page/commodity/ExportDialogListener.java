/*
 * Button handler for a confirm dialog: confirm closes the dialog and calls deleteSelected on the
 * fragment reached through the DeleteClickListener's owner, while cancel only closes it.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ExportDialogListener implements DialogHelper.ViewButtonListener {
    private final DeleteClickListener popupClick;

    ExportDialogListener(DeleteClickListener popupClick) {
        this.popupClick = popupClick;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        // Ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // Dismiss comes first, so the dialog is closed before deleteSelected runs.
                popupClick.owner.fragment.deleteSelected();
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
