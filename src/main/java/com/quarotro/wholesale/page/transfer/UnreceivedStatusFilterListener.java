/*
 * Applies the "0" trade-status filter from the status popup. A click dismisses the popup, sets the
 * fragment's tradeStatus, shows this row's label on tvPurState and reloads through onRefresh. The
 * fragment is reached through the StatusFilterPopupListener that created this listener.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class UnreceivedStatusFilterListener implements View.OnClickListener {
    final StatusFilterPopupListener listener;
    final EasyPopup popup;

    UnreceivedStatusFilterListener(StatusFilterPopupListener statusFilterPopupListener, EasyPopup easyPopup) {
        this.listener = statusFilterPopupListener;
        this.popup = easyPopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.popup.dismiss();
        // Set before onRefresh so the reload uses it.
        this.listener.fragment.tradeStatus = "0";
        this.listener.fragment.tvPurState.setText("未接收");
        this.listener.fragment.onRefresh();
    }
}
