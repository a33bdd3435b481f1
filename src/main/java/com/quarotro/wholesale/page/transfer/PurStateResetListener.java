package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PurStateResetListener implements View.OnClickListener {
    final EasyPopup popup;
    final TransferPopupListener popupListener;

    PurStateResetListener(TransferPopupListener transferPopupListener, EasyPopup easyPopup) {
        this.popupListener = transferPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        // The filter is cleared and its label reset before onRefresh, so the reload runs with an
        // empty purchase state.
        this.popup.dismiss();
        this.popupListener.fragment.purState = "";
        this.popupListener.fragment.tvPurState.setText("全部");
        this.popupListener.fragment.onRefresh();
    }
}
