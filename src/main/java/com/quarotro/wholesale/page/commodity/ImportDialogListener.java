/*
 * Button handler for the import notice dialog opened by ImportPopupClickListener. Confirm closes
 * the dialog and calls transferProducts on the fragment through the popup owner, while cancel only
 * closes it.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ImportDialogListener implements DialogHelper.ViewButtonListener {

    private final ImportPopupClickListener popupClick;

    ImportDialogListener(ImportPopupClickListener popupClick) {
        this.popupClick = popupClick;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        // Other view ids fall through with no effect.
        switch (view.getId()) {
            case R.id.beta_confirm_button:        //进行商品导入操作
                tDialog.dismiss();
                // Runs only after the dialog is dismissed.
                popupClick.popupOwner.fragment.transferProducts();

                break;
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                break;
        }
    }
}
