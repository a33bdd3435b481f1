/*
 * Runs the delayed keyword searches that the staff and member text watchers post on the fragment's
 * handler, 500 ms after the last edit. Message 1 handles the staff field and message 2 the member
 * field. Each case either opens the matching popup or closes it and hides the keyboard, then
 * notifies the fragment that the keyword changed.
 */
package com.quarotro.wholesale.page.order;

import android.os.Handler;
import android.os.Message;

class ReturnOrderListHandler implements Handler.Callback {
    final ReturnOrderListFragment fragment;

    ReturnOrderListHandler(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    // 1: staff keyword changed, 2: member keyword changed
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // A non-empty keyword reopens the staff search; an empty one closes the popup and
                // hides the keyboard.
                if (fragment.staffKeyword.length() > 0) {
                    fragment.showStaffPopup(fragment.etStaff);
                } else {
                    if (fragment.popupWindowStaff != null) {
                        fragment.popupWindowStaff.dismiss();
                    }
                    fragment.hideSoftInput();
                }
                // The fragment is notified after either branch, including when the keyword was
                // cleared.
                fragment.onStaffKeywordChanged();
                break;
            // Mirrors case 1, using the member keyword, the etMember field and the customer popup.
            case 2:
                if (fragment.memberKeyword.length() > 0) {
                    fragment.showCustomerPopup(fragment.etMember);
                } else {
                    if (fragment.popupWindowCustomer != null) {
                        fragment.popupWindowCustomer.dismiss();
                    }
                    fragment.hideSoftInput();
                }
                // Runs whether the member keyword is empty or not.
                fragment.onMemberKeywordChanged();
            break;
        }
        // Returning false lets the Handler's own handleMessage also receive the message.
        return false;
    }
}
