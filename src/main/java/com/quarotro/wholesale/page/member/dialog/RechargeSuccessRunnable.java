/*
 * Counts down from 3 to 1 on a worker thread, routing each label change through dialog.handler,
 * then sends message 0 on that same handler.
 */
package com.quarotro.wholesale.page.member.dialog;

/**
 * 扫码充值成功后在子线程里倒数关闭收款弹框，倒数结束时给 handler 发消息，由
 * RechargeCloseCallback 关闭弹框并完成充值。
 */
class RechargeSuccessRunnable implements Runnable {
    final MemberRechargeDialog dialog;

    RechargeSuccessRunnable(MemberRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            for (int second = 3; second > 0; second--) {
                final String text = second + "秒后关闭";
                // Posting runs the view update on the handler's thread; the null check skips it
                // once scanPayDialog is gone.
                dialog.handler.post(() -> {
                    if (dialog.scanPayDialog != null) {
                        dialog.scanPayDialog.closeDialogText.setText(text);
                    }
                });
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Also reached after an interrupt, so the close message is still sent.
        dialog.handler.sendEmptyMessage(0);
    }
}
