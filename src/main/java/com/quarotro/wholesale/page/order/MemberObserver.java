/*
 * Counts down from 3 to 1 on a worker thread, routing each label change through fragment.handler,
 * then sends message 0 on that same handler.
 */
package com.quarotro.wholesale.page.order;

/**
 * 扫码收款成功后在子线程里倒数关闭收款弹框，倒数结束时给 handler 发消息，由
 * OrderDetialDataHandler 关闭弹框并播报、刷新订单。
 */
class MemberObserver implements Runnable {
    final OrderDetialDataFragment fragment;

    MemberObserver(OrderDetialDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            for (int second = 3; second > 0; second--) {
                final String text = second + "秒后关闭";
                // Posting runs the view update on the handler's thread; the null check skips it
                // once scanPayDialog is gone.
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
        // Also reached after an interrupt, so the close message is still sent.
        fragment.handler.sendEmptyMessage(0);
    }
}
