/*
 * Handles debounced message 1 for the recharge statistics fragment. Non-empty clerk text opens the
 * popup and loads matching employees. Empty text closes any open popup and reruns the query.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.os.Handler;
import android.os.Message;

class RechargeClerkSearchCallback implements Handler.Callback {
    final RechargeStatisticsFragment fragment;

    RechargeClerkSearchCallback(RechargeStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            if (this.fragment.clerkId.length() > 0) {
                this.fragment.showClerkPopup();
                this.fragment.loadEmployees();
            } else {
                // The popup may not exist yet if no search has run.
                if (this.fragment.clerkPopup != null) {
                    this.fragment.clerkPopup.dismiss();
                }
                this.fragment.resetAndQuery();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
