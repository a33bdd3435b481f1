/*
 * Popup entry that closes the popup, records a batch-up event and opens a notice dialog with the
 * prod_up text, whose buttons are handled by BatchUpDialogListener.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class BatchUpPopupClickListener implements View.OnClickListener {
    final ProductOverviewPopupCallback popupOwner;
    final EasyPopup popup;

    BatchUpPopupClickListener(ProductOverviewPopupCallback popupOwner, EasyPopup popup) {
        this.popupOwner = popupOwner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        popupOwner.fragment.recordEvent("btn_goods_batch_up");

        // Nothing is submitted here; submitBatch runs only if the dialog's confirm button is
        // pressed.
        DialogHelper.showNoticeDialog(popupOwner.fragment.getActivity(), popupOwner.fragment.getString(R.string.prod_up),
                new BatchUpDialogListener(this));
    }
}
