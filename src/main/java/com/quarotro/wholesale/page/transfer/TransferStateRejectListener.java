package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

/**
 * Order-state filter option "2". It is one of four sibling listeners for "0" to "3".
 */
class TransferStateRejectListener implements View.OnClickListener{
    final TransferPopupListener parent;
    final EasyPopup popup;

    TransferStateRejectListener(TransferPopupListener parent, EasyPopup popup){
        this.parent = parent;
        this.popup = popup;
    }

    @Override
    public void onClick(View v){
        popup.dismiss();
        TransferGetOrderFragment fragment = parent.fragment;
        // purState is set before onRefresh() is called, and the label is kept in step with it.
        fragment.purState = "2";
        fragment.tvPurState.setText("已拒绝");
        fragment.onRefresh();
    }
}
