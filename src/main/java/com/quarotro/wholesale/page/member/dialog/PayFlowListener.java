/*
 * Relays countdown-timer events to the recharge dialog. Start clears orderQueryPending and queries
 * the order, each progress tick queries again, finish sets pay status 10, and cancel does nothing.
 */
package com.quarotro.wholesale.page.member.dialog;

import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;

class PayFlowListener implements ProgressCountDownTimer.ProgressTimerListener  {
    final MemberRechargeDialog dialog;
    PayFlowListener(MemberRechargeDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onFinished() {
        dialog.updatePayStatusView(10);
    }

    @Override
    public void onProgress(long progress) {
        dialog.queryOrder();
    }

    @Override
    public void onCancel() {


    }

    @Override
    public void onStart() {
        dialog.orderQueryPending = false;
        dialog.queryOrder();
    }
}
