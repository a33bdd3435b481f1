/*
 * Handler callback that copies etProdImg's text into categoryCode, clears isScanInput and reloads
 * through onRefresh. Every message it receives gets this same treatment.
 */
package com.quarotro.wholesale.page.transfer;

import android.os.Handler;
import android.os.Message;

class ProdImageUpdateHandler implements Handler.Callback {
    final ProdTransferFragment fragment;

    ProdImageUpdateHandler(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        this.fragment.categoryCode = this.fragment.etProdImg.getText().toString();
        this.fragment.isScanInput = false;
        this.fragment.onRefresh();
        // Returning false also lets the Handler's own handleMessage run.
        return false;
    }
}
