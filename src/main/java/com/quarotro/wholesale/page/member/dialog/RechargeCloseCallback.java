/*
 * Handler callback that, for any message, sets the scan-pay countdown label to zero seconds,
 * closes that dialog and reports the recharge as successful.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.os.Handler;
import android.os.Message;

/**
 * 关闭支付弹框的回调*/
class RechargeCloseCallback implements Handler.Callback {

    final MemberRechargeDialog dialog;

    RechargeCloseCallback(MemberRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        dialog.scanPayDialog.closeDialogText.setText("0秒后关闭");
        dialog.scanPayDialog.dismissDialog();
        dialog.onRechargeSuccess();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
