/*
 * Popup entry that closes the popup and opens a notice dialog with the notice_import_prod text.
 * ImportDialogListener handles that dialog's buttons.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class ImportPopupClickListener implements View.OnClickListener {
    final ProductOverviewPopupCallback popupOwner;
    final EasyPopup popup;

    ImportPopupClickListener(ProductOverviewPopupCallback popupOwner, EasyPopup popup) {
        this.popupOwner = popupOwner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the dialog opens; nothing is imported until the dialog's confirm
        // button is pressed.
        popup.dismiss();
        //先弹出对话框
        DialogHelper.showNoticeDialog(popupOwner.fragment.getActivity(), popupOwner.fragment.getString(R.string.notice_import_prod),
                new ImportDialogListener(this));

    }
}
