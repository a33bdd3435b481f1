/*
 * Counts down from 3 to 1 on a worker thread, routing label changes and the final message 0
 * through a handler this runnable builds itself rather than one on the fragment.
 */
package com.quarotro.wholesale.page.order;

/**
 * 扫码收款成功后在子线程里倒数关闭收款弹框，倒数结束时由 OrderDetailCloseHandler 关闭弹框并播报、
 * 刷新订单。Construct it on the main thread: the handler it makes binds to that thread's Looper.
 */
class PaySuccessRunnable implements Runnable {
    final OrderDetialFragment fragment;
    /**
     * Created once per runnable, so every post in run() and the closing message go to the same
     * handler.
     */
    final OrderDetailCloseHandler closeHandler;

    PaySuccessRunnable(OrderDetialFragment fragment) {
        this.fragment = fragment;
        this.closeHandler = new OrderDetailCloseHandler(fragment);
    }

    @Override
    public void run() {
        try {
            for (int second = 3; second > 0; second--) {
                final String text = second + "秒后关闭";
                // Posting runs the view update on the handler's thread; the null check skips it
                // once scanPayDialog is gone.
                closeHandler.post(() -> {
                    if (fragment.scanPayDialog != null) {
                        fragment.scanPayDialog.closeDialogText.setText(text);
                    }
                });
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Also reached after an interrupt, so the dialog is still closed.
        closeHandler.sendEmptyMessage(0);
    }
}
