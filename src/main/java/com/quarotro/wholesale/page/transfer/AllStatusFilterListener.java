/*
 * Clears the trade-status filter from the status popup. A click dismisses the popup, sets the
 * fragment's tradeStatus to an empty string, shows this row's label on tvPurState and reloads
 * through onRefresh. The fragment is reached through the StatusFilterPopupListener that created
 * this listener.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class AllStatusFilterListener implements View.OnClickListener {
    final StatusFilterPopupListener listener;
    final EasyPopup popup;

    AllStatusFilterListener(StatusFilterPopupListener statusFilterPopupListener, EasyPopup easyPopup) {
        this.listener = statusFilterPopupListener;
        this.popup = easyPopup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.popup.dismiss();
        // Set before onRefresh so the reload uses it.
        this.listener.fragment.tradeStatus = "";
        this.listener.fragment.tvPurState.setText("全部");
        this.listener.fragment.onRefresh();
    }
}
