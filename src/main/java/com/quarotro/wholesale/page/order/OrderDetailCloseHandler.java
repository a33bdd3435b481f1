/*
 * Handler subclass that, on any message, sets the scan-pay countdown label to zero, closes that
 * dialog and announces the payment as successful.
 */
package com.quarotro.wholesale.page.order;

import android.os.Handler;
import android.os.Message;

/**
 * 关闭支付弹框的回调*/
class OrderDetailCloseHandler extends Handler {
    final OrderDetialFragment fragment;

    OrderDetailCloseHandler(OrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.scanPayDialog.closeDialogText.setText("0秒后关闭");
        fragment.scanPayDialog.dismissDialog();
        // Success is announced only after the dialog has been dismissed.
        fragment.announcePaySuccess();
    }
}
