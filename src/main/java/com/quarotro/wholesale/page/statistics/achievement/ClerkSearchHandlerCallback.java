/*
 * Handles the delayed message 1 that EmployeeCommissionFragment posts after the clerk text
 * changes. With a non-empty clerkKeyword it opens the employee popup and starts an employee
 * search; otherwise it dismisses the popup if one was built and hides the keyboard.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.os.Handler;
import android.os.Message;

class ClerkSearchHandlerCallback implements Handler.Callback {
    final EmployeeCommissionFragment fragment;

    ClerkSearchHandlerCallback(EmployeeCommissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            if (this.fragment.clerkKeyword.length() > 0) {
                this.fragment.showPopup();
                this.fragment.loadClerks();
            } else {
                if (this.fragment.employeePopup != null) {
                    this.fragment.employeePopup.dismiss();
                }
                this.fragment.hideSoftInput();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
