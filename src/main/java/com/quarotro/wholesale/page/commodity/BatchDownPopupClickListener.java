/*
 * Popup entry that records a batch-down event, closes the popup, then opens a notice dialog with
 * the prod_down text, whose buttons are handled by BatchDownDialogListener.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class BatchDownPopupClickListener implements View.OnClickListener {
    final ProductOverviewPopupCallback popupOwner;
    final EasyPopup popup;

    BatchDownPopupClickListener(ProductOverviewPopupCallback popupOwner, EasyPopup popup) {
        this.popupOwner = popupOwner;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popupOwner.fragment.recordEvent("btn_goods_batch_down");
        popup.dismiss();

        // The dialog listener is given this object so it can reach the fragment through popupOwner
        // when confirm is pressed.
        DialogHelper.showNoticeDialog(popupOwner.fragment.getActivity(), popupOwner.fragment.getString(R.string.prod_down),
                new BatchDownDialogListener(this));
    }
}
