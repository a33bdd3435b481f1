/*
 * Handles the batch-delete item of the product overview popup. When the fragment's deleteAllowed
 * is false, it shows a toast and leaves the popup open. Otherwise it logs an event, closes the
 * popup and asks for confirmation in a notice dialog whose button handling goes to
 * ExportDialogListener.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class DeleteClickListener implements View.OnClickListener {
    final ProductOverviewPopupCallback owner;
    final EasyPopup popup;

    DeleteClickListener(ProductOverviewPopupCallback owner, EasyPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(final View view) {
        if (!this.owner.fragment.deleteAllowed) {
            this.owner.fragment.showCustomToast(this.owner.fragment.getString(R.string.has_no_delete_prod_qx));
        } else {
            this.owner.fragment.recordEvent("btn_goods_batch_delete");
            this.popup.dismiss();
            DialogHelper.showNoticeDialog(this.owner.fragment.getActivity(), this.owner.fragment.getString(R.string.dialog_sure_delete_prod), new ExportDialogListener(this));
        }
    }
}
