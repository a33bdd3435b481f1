package com.quarotro.wholesale.page.order;

import android.os.Handler;
import android.os.Message;

class OrderDetialDataHandler extends Handler {
    final OrderDetialDataFragment fragment;

    OrderDetialDataHandler(OrderDetialDataFragment orderDetialDataFragment) {
        this.fragment = orderDetialDataFragment;
    }

    /**
     * Every message is handled the same way, whatever msg.what is. The text shows zero seconds
     * left, then scanPayDialog is dismissed and the payment announced.
     */
    public void handleMessage(Message msg) {
        this.fragment.scanPayDialog.closeDialogText.setText("0秒后关闭");
        this.fragment.scanPayDialog.dismissDialog();
        this.fragment.announcePayment();
    }
}
