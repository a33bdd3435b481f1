/*
 * Counts down on its own thread, hands each label to the fragment's handler, and sends message 0
 * when the count ends.
 */
package com.quarotro.wholesale.page.sale;

/**
 * 扫码收款成功后在子线程里倒数关闭收款弹框，倒数结束时给 handler 发消息，由
 * SaleAccountCountdownHandler 关闭弹框并完成销售（打印小票）。
 */
class PrintRunnable implements Runnable {
    final SaleAccountFragment fragment;

    PrintRunnable(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Labels go 3, 2 and 1, each shown for about a second, so closing comes about three
            // seconds after start.
            for (int second = 3; second > 0; second--) {
                final String text = second + "秒后关闭";
                // The view is changed through handler.post so the work runs on the handler's
                // thread. The dialog may already be gone, hence the check.
                fragment.handler.post(() -> {
                    if (fragment.scanPayDialog != null) {
                        fragment.scanPayDialog.closeDialogText.setText(text);
                    }
                });
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Sent even after an interrupt, so the dialog still closes, only sooner.
        fragment.handler.sendEmptyMessage(0);
    }
}
