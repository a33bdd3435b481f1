/*
 * Ends a scan-pay sale on any message, whatever its what value: sets the dialog's close text to
 * zero seconds, dismisses the scan-pay dialog, then calls onSaleSuccess.
 */
package com.quarotro.wholesale.page.sale;

import android.os.Handler;
import android.os.Message;

class SaleAccountCountdownHandler extends Handler {
    final SaleAccountFragment fragment;

    SaleAccountCountdownHandler(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.scanPayDialog.closeDialogText.setText("0秒后关闭");
        fragment.scanPayDialog.dismissDialog();
        fragment.onSaleSuccess();
    }
}
