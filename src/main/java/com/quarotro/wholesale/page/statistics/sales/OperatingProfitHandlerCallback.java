/*
 * Runs the delayed keyword searches for the operating-profit page. Each branch reads the keyword
 * the fragment last stored, so the text at the moment the message fires decides the outcome.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.os.Handler;
import android.os.Message;

class OperatingProfitHandlerCallback implements Handler.Callback {
    final OperatingProfitFragment fragment;

    OperatingProfitHandlerCallback(OperatingProfitFragment operatingProfitFragment) {
        this.fragment = operatingProfitFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        // 1: member search keyword changed, 2: clerk search keyword changed
        if (message.what == 1) {
            // A non-empty keyword shows the popup before asking for matches. An empty one closes
            // the popup, clears the member id kept in productFilter and hides the keyboard.
            if (this.fragment.memberKeyword.length() > 0) {
                this.fragment.showMemberPopup();
                this.fragment.requestMembers();
            } else {
                // The null check covers a popup that has not been created yet. isShowing avoids
                // dismissing a window that is already closed.
                if (this.fragment.memberPopup != null && this.fragment.memberPopup.isShowing()) {
                    this.fragment.memberPopup.dismiss();
                }
                this.fragment.productFilter = "";
                this.fragment.hideSoftInput();
            }
        } else if (message.what == 2) {
            if (this.fragment.clerkKeyword.length() > 0) {
                this.fragment.showClerkPopup();
                this.fragment.requestEmployees();
            } else {
                if (this.fragment.clerkPopup != null && this.fragment.clerkPopup.isShowing()) {
                    this.fragment.clerkPopup.dismiss();
                }
                this.fragment.categoryFilter = "";
                this.fragment.hideSoftInput();
            }
        }
        // Returning false lets the Handler go on to its own handleMessage, as Handler.Callback
        // defines.
        return false;
    }
}
