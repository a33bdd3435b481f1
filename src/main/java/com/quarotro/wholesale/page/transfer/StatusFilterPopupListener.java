/*
 * Wires the trade-status filter popup of the order list. When the popup shows, each of its five
 * rows gets its own click listener, which sets a tradeStatus value and label on this listener's
 * fragment and reloads. When the popup closes, tvPurState is unchecked.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class StatusFilterPopupListener implements DialogHelper.PopupListener {
    final TransferToOrderFragment fragment;

    StatusFilterPopupListener(TransferToOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.PopupListener
    public void onShow(EasyPopup easyPopup) {
        // New listeners are created each time the popup shows. Each is bound to that popup
        // instance so it can dismiss it.
        easyPopup.findViewById(R.id.tv_all).setOnClickListener(new AllStatusFilterListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_noto).setOnClickListener(new UnreceivedStatusFilterListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_toer).setOnClickListener(new ReceivedStatusFilterListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_reject).setOnClickListener(new RejectedStatusFilterListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_remove).setOnClickListener(new DiscardedStatusFilterListener(this, easyPopup));
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.PopupListener
    public void onDismiss() {
        this.fragment.tvPurState.setChecked(false);
    }
}
