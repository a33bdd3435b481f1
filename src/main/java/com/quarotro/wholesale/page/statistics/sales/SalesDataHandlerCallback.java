/*
 * Runs the delayed clerk search for the sales-data statistics page, using the clerkName stored
 * when the message fires.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.os.Handler;
import android.os.Message;

class SalesDataHandlerCallback implements Handler.Callback {
    final SalesDataStatisticsFragment fragment;

    SalesDataHandlerCallback(SalesDataStatisticsFragment salesDataStatisticsFragment) {
        this.fragment = salesDataStatisticsFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        // 1: clerk search keyword changed
        if (message.what == 1) {
            // A non-empty name shows the popup before searching for clerks. An empty name closes
            // the popup and hides the keyboard.
            if (this.fragment.clerkName.length() > 0) {
                this.fragment.showClerkPopup();
                this.fragment.searchClerks();
            } else {
                // Unlike the operating-profit handler, this does not check isShowing; it dismisses
                // any popup that has been created.
                if (this.fragment.clerkPopup != null) {
                    this.fragment.clerkPopup.dismiss();
                }
                this.fragment.hideSoftInput();
            }
        }
        // Returning false lets the Handler still run its own handleMessage afterwards.
        return false;
    }
}
