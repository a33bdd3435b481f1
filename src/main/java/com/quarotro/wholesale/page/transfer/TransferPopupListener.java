/*
 * Connects the transfer-state filter popup to TransferGetOrderFragment. When the popup is shown,
 * each option gets a listener holding this object and the popup. The state listeners close the
 * popup, set purState and the label, and then refresh the list.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class TransferPopupListener implements DialogHelper.PopupListener{
    final TransferGetOrderFragment fragment;

    TransferPopupListener(TransferGetOrderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup easyPopup) {
        // Passing the popup lets each option dismiss it before the fragment refreshes.
        easyPopup.findViewById(R.id.tv_all).setOnClickListener(new PurStateResetListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_noto).setOnClickListener(new TransferStateNotOutListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_toer).setOnClickListener(new TransferStateOutListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_reject).setOnClickListener(new TransferStateRejectListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_remove).setOnClickListener(new TransferStateVoidListener(this, easyPopup));
    }

    @Override
    public void onDismiss() {
        // The state toggle is unchecked whenever the popup closes, whether an option was picked or
        // not.
        fragment.tvPurState.setChecked(false);
    }
}
